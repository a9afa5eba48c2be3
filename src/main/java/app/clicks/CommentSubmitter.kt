/*
 * Deletes a feed comment once the user confirms the alert dialog. On confirm it makes sure the
 * preferences singleton exists, stores the clicked position and builds a request from the feed and
 * comment ids. It then shows progress and starts the delete call. That stream emits Loading first,
 * then the mapped result or mapped error. Each state goes to a FeedStateHandler, and the
 * subscription is kept in the view model's disposables. A ResponseObserver on commentUpdate is
 * attached at most once per activity.
 */
package app.clicks

import android.content.Context
import api.response.mapper.FeedRepository
import api.response.mapper.ResultMapperA
import api.response.mapper.ResultMapperC
import feed.FeedStateHandler
import app.network.ViewFactory
import app.ui.AppPrefs
import callbacks.AlertDialogClickCallback
import com.torritra.di.Store
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.feeds.CommentsItem
import com.torritra.models.feeds.FeedRequest
import com.torritra.ui.activity.feed.FeedDetailActivity
import io.agora.rtc.R
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

class CommentSubmitter(
    val context: FeedDetailActivity,
    val comment: CommentsItem,
    val position: Int,
) : AlertDialogClickCallback {
    /**
     * Cancelling the dialog changes nothing.
     */
    override fun onNegativeClick() {}
    override fun onPositiveClick() {
        // The singleton is built here so the putInt below has preferences to write to; the file
        // name joins the app name with Store.prefsSuffix.
        if (AppPrefs.instance == null) {
            AppPrefs.instance = AppPrefs()
            AppPrefs.instance?.also {
                it.prefs = context.getSharedPreferences(
                    "TORRITRA_APP_" + context.getString(R.string.app_name) + "_"
                    + Store.prefsSuffix, Context.MODE_PRIVATE
                )
            }
        }
        AppPrefs.instance?.putInt("itemPosition", position)
        val feedRequest = FeedRequest()
        feedRequest.feedId = context.feedItem?.id
        feedRequest.commentId = comment.id
        val request = Request(Payload(feedRequest))
        val viewModel = context.viewModel
        ViewFactory.showProgress(context)
        val feedRepository = viewModel.feedRepository
        // Runs the request on the scheduler from qh, delivers on the one from dh and keeps the subscription in the view model
        feedRepository.apiService.deleteComment(request).toObservable().map(ResultMapperA).onErrorReturn(ResultMapperC)
            .startWith(FeedRepository.CommentItemResult.Loading).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(FeedStateHandler(viewModel, 4)).addTo(viewModel.disposables)
        // Without this flag every delete would add another observer and one commentUpdate would be
        // handled several times; the observer keeps the position of the first delete, while later
        // deletes only update itemPosition in the preferences.
        if (!context.commentObserverAdded) {
            context.commentObserverAdded = true
            context.viewModel.commentUpdate.observe(
                context, ResponseObserver(
                    context, position
                )
            )
        }
    }
}
