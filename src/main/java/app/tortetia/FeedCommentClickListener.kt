/*
 * Handles the like counter and the comment send button on a contest detail screen. Type 0 opens a
 * likes bottom sheet for the current post when it has at least one like. Any other type hides the
 * keyboard and, for a non-blank comment, posts it. Both paths first log an engagement event with
 * the action and post id. The comment post runs as a reactive chain whose states reach
 * FeedRequestHandler, while CommentResponseObserver is attached once to commentResponse to act on
 * the result.
 */
package app.tortetia

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import feed.FeedRequestHandler
import io.reactivex.rxkotlin.addTo
import app.bottomsheet.LikesBottomSheetFragment
import com.torritra.analytics.AnalyticsEnum
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.feeds.FeedRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.observable.ObservableMap
import io.reactivex.internal.operators.observable.ObservableOnErrorReturn
import org.json.JSONObject
import repository.FeedErrorMapper
import api.response.mapper.FeedRepository
import repository.FeedResultMappers
import io.reactivex.schedulers.Schedulers
import analytics.AnalyticsHelper

class FeedCommentClickListener(val fragment: ContestDetailFragment, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(type){
            0->{
                // With 0 likes the click does nothing: no event is logged and no sheet opens.
                if (fragment.contestItem?.likes!! > 0) {
                    val data = Bundle()
                    val amplitudeObject = JSONObject()
                    amplitudeObject.put("action", "like")
                    amplitudeObject.put("post id", fragment.contestItem?.id)
                    // The Bundle is sent empty, so the event details travel only in the JSON
                    // object as the action and the post id.
                    AnalyticsHelper(9).trackEvent(
                            fragment.requireActivity(),
                            AnalyticsEnum.AnalyticsModeEnum.AMPLITUDE.toString(),
                            "enagage with post",
                            ContestDetailFragment::class.java.simpleName,
                            data,
                            amplitudeObject
                    )
                    val likesBottomSheetFragment = LikesBottomSheetFragment.newInstance(
                            fragment.contestItem?.id!!, true, fragment.navigateResponse
                    )
                    // When fragmentManager is null, the sheet is created but never shown.
                    fragment.fragmentManager?.let { likesBottomSheetFragment.show(it, LikesBottomSheetFragment.TAG) }

                } }
            else->{
                // The keyboard is hidden on every send click, before the comment is checked, so
                // even a blank comment dismisses it.
                fragment.binding?.layoutRoot?.let { view ->
                    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                }

                // Trimming means a comment of only spaces counts as empty, and then nothing is
                // logged or sent.
                if (fragment.binding?.edtComment?.text.toString().trim().isNotEmpty()) {
                    val data = Bundle()
                    val amplitudeObject = JSONObject()
                    amplitudeObject.put("action", "comment")
                    amplitudeObject.put("post id", fragment.contestItem?.id)
                    AnalyticsHelper(9).trackEvent(
                            fragment.requireActivity(),
                            AnalyticsEnum.AnalyticsModeEnum.AMPLITUDE.toString(),
                            "enagage with post",
                            ContestDetailFragment::class.java.simpleName,
                            data,
                            amplitudeObject
                    )
                    // The text is read and trimmed again, so the sent comment has no outer spaces:
                    // "  hi " is sent as "hi".
                    val comment =
                            fragment.binding?.edtComment?.text.toString().trim()
                    val feedRequest = FeedRequest()
                    feedRequest.feedId = fragment.contestItem?.id
                    feedRequest.feedComment = comment

                    val requestBody = Request<FeedRequest>(Payload<FeedRequest>(feedRequest))

                    val feedViewModel = fragment.getFeedViewModel()
                    val observable = feedViewModel.repository.apiService.postFeedComment(requestBody).toObservable()
                    // CONTEST_COMMENTS_SUCCESS turns the raw response into a feed state before
                    // ObservableOnErrorReturn catches errors, so a failed call also arrives as a
                    // state instead of ending the stream with an error.
                    val mapped = ObservableMap(observable, FeedResultMappers.CONTEST_COMMENTS_SUCCESS)
                    // As with other feed calls, Loading is emitted first, the network runs on
                    // Schedulers.io() and results reach FeedRequestHandler on the main thread. The
                    // view model's disposables own the subscription.
                        ObservableOnErrorReturn(mapped, FeedErrorMapper.INSTANCE).startWith(FeedRepository.FeedState.Loading)
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(FeedRequestHandler(feedViewModel, 2)).addTo(feedViewModel.disposables)

                    // feedObserved is kept on the fragment, so the observer is attached only after
                    // the first non-blank send. Later sends reuse it, where a second observer
                    // would handle each response twice.
                    if (!fragment.feedObserved) {
                        fragment.feedObserved = true
                        fragment.getFeedViewModel().commentResponse.observe(
                                fragment.viewLifecycleOwner,
                                CommentResponseObserver(fragment, 1)
                        )
                    }
                }
            }
        }

    }
}
