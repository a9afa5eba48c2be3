/*
 * Handles three LiveData streams for a ContestListFragment, with kind choosing the branch: 0 for
 * the contest detail, 1 for a page of quiz winners, and any other value for a page of entries or
 * responses. The detail branch decides what to load next. Ended quiz contests fetch the quiz list,
 * ended contests with a declared winner fetch the response list, and every other case falls back
 * to loadContestsByType. Each request is subscribed on the io scheduler and observed on the main
 * thread. The matching LiveData is then observed by a new instance of this class with kind 1 or 2,
 * attached at most once per guard flag on the fragment. Paging state, the adapters and the loaded
 * detail all live on the fragment.
 */
package app.tortetia

import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.Observer
import app.contest.ContestDispatchConsumer
import app.contest.ContestMultiStateConsumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.rxkotlin.addTo
import com.bumptech.glide.Glide
import com.torritra.di.Store
import com.torritra.enumeration.ContestStatus
import com.torritra.enumeration.ContestType
import com.torritra.exin2022.R
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.contest.ContestDetailResponse
import com.torritra.models.contest.ContestRequest
import com.torritra.models.contest.QuizContestItem
import com.torritra.models.contest.QuizContestResponse
import com.torritra.models.contest.ResponseContestItem
import com.torritra.models.contest.ResponseContestResponse
import config.EventIdProvider
import contest.ui.QuizWinnersAdapter
import app.ui.CommonUtils2
import java.io.File
import java.util.ArrayList
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * kind is fixed per instance; the kind 1 and kind 2 instances are created from inside the kind 0
 * branch.
 */
class ContestResponseObserver2(
    private val fragment: ContestListFragment,
    private val kind: Int
) : Observer<Any?> {
    @SuppressLint("NotifyDataSetChanged")
    override fun onChanged(o: Any?) {
        when (kind) {
            0 -> {
                val host = fragment
                val response = o as CommonResponse<*>
                if (response.error == null) {
                    if (response.success?.data != null) {
                        // The detail is stored before any branching because the response branch
                        // later reads its banner from here.
                        host.contestDetail = response.success!!.data as ContestDetailResponse
                        // With fromDetail set, the detail is only stored and contests load by
                        // type, skipping the ended-contest checks below.
                        if (host.fromDetail) {
                            host.loadContestsByType(host.selectedContest!!)
                        } else {
                            val statusEnded = host.contestStatus.equals(
                                ContestStatus.ENDED.toString(),
                                true
                            )

                            // The contest type is only checked once the contest has ended
                            if (statusEnded && host.selectedContest?.contestType?.equals(
                                    ContestType.QUIZ.toString(),
                                    true
                                )!!
                            ) {
                                // Ended quiz contests still load by type and also request the
                                // first quiz page, 10 items per page starting at page 0.
                                host.loadContestsByType(host.selectedContest!!)

                                val req = ContestRequest().apply {
                                    contestId = host.selectedContest?.id
                                    limit = 10
                                    page = 0
                                }
                                val json = Request(Payload(req))
                                val model = host.contestViewModel
                                // The result is handed to ContestMultiStateConsumer with 2, and
                                // the subscription is added to the view model's disposables so it
                                // is held with them.
                                model.repository.getQuizList(json, true)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(ContestMultiStateConsumer(model, 2)).addTo(model.disposables)

                                // Each detail emission may send a new quiz request, but
                                // actionsVisible ensures the kind 1 observer is attached once, so
                                // one quiz result is not handled several times.
                                if (!host.actionsVisible) {
                                    host.actionsVisible = true
                                    host.contestViewModel.quizLiveData
                                        .observe(
                                            host.viewLifecycleOwner,
                                            ContestResponseObserver2(

                                                host,
                                                1
                                            )
                                        )
                                }
                            } else {
                                // Any isWinnerDeclared other than 0 counts as declared, including
                                // a null from a missing selectedContest; e.g. an ended contest
                                // with value 1 passes, one with 0 does not.
                                val endedWinnerDeclared = host.contestStatus.equals(
                                    ContestStatus.ENDED.toString(),
                                    true
                                ) && host.selectedContest?.isWinnerDeclared != 0

                                if (endedWinnerDeclared) {
                                    // Unlike the quiz request, this one sends the contest type and
                                    // the fragment's current page instead of a fixed page 0.
                                    val req = ContestRequest().apply {
                                        contestId = host.selectedContest?.id
                                        type = host.selectedContest?.contestType
                                        limit = 10
                                        page = host.page
                                    }
                                    val json = Request(Payload(req))
                                    val model = host.contestViewModel
                                    model.repository.getResponseList(json, true)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(ContestDispatchConsumer(model, 1)).addTo(model.disposables)

                                    // detailObserversAttached plays the same once-only role for
                                    // the entry stream that actionsVisible plays for quizzes.
                                    if (!host.detailObserversAttached) {
                                        host.detailObserversAttached = true
                                        host.contestViewModel.entryLiveData
                                            .observe(
                                                host.viewLifecycleOwner,
                                                ContestResponseObserver2(
                                                    host,
                                                    2
                                                )
                                            )
                                    }
                                } else {
                                    // Contests that have not ended, or ended with isWinnerDeclared
                                    // equal to 0, just load by type.
                                    host.loadContestsByType(host.selectedContest!!)
                                }
                            }
                        }
                    }
                } else {
                    // Errors go to CommonUtils2 with the activity, the error and its message as
                    // text; a null message reaches it as the string "null" through toString.
                    CommonUtils2.handleError(
                        host.requireActivity(),
                        response.error,
                        response.error?.message.toString()
                    )
                }
            }

            1 -> {
                val host = fragment
                val response = o as CommonResponse<*>
                if (response.error == null) {
                    if (response.success?.data != null) {
                        // totalPages, when present, overwrites pageCount so the end-of-paging
                        // check below compares against the server's latest value.
                        val data = response.success?.data as QuizContestResponse?
                        if (response.success?.data != null && data?.totalPages != null) {
                            host.pageCount =
                                (response.success?.data as QuizContestResponse?)?.totalPages!!
                        }
                        val list =
                            (response.success!!.data as QuizContestResponse?)?.list
                        // An empty first page hides the quiz list; an empty later page keeps it
                        // visible and appends nothing.
                        if (host.page == 0 && list.isNullOrEmpty()) {
                            host.binding?.quizList?.let { View.GONE }?.let { host.binding?.quizList?.visibility = it }
                        } else {
                            host.binding?.quizList?.visibility = View.VISIBLE
                            val items = (list ?: ArrayList<QuizContestItem>()) as ArrayList<QuizContestItem>
                            // The first page creates the adapter. quizItemsBackup then refers to
                            // the received list itself, replacing the empty list made just before,
                            // and its items are copied into the adapter.
                            if (host.winnersAdapter == null) {
                                host.quizItemsBackup = ArrayList()
                                host.quizItemsBackup = items
                                host.winnersAdapter = QuizWinnersAdapter(
                                    host.requireContext(),
                                    host.requireActivity()
                                )
                                host.binding?.quizList?.adapter = host.winnersAdapter
                                host.winnersAdapter?.apply {
                                    quizItems.addAll(host.quizItemsBackup!!)
                                }
                            } else {
                                // Later pages replace the backup's contents with the new page and
                                // append them to the adapter's items, so quizItems grows page by
                                // page, e.g. 10 then 20 items, before the full refresh.
                                host.quizItemsBackup?.clear()
                                host.quizItemsBackup?.addAll(items)
                                host.winnersAdapter?.apply {
                                    quizItems.addAll(host.quizItemsBackup!!)
                                }
                                host.winnersAdapter?.notifyDataSetChanged()
                            }
                        }
                        // The winner label shows only when isWinnerDeclared is exactly 1; any
                        // other value, null included, hides it.
                        if (host.selectedContest?.isWinnerDeclared == 1) {
                            host.binding?.winnerLabel?.visibility = View.VISIBLE
                        } else {
                            host.binding?.winnerLabel?.visibility = View.GONE
                        }
                    }
                    // Once page reaches pageCount, isFirstLoad is cleared; e.g. page 3 with
                    // pageCount 3 clears it, while page 2 leaves it set.
                    if (host.page >= host.pageCount) {
                        host.isFirstLoad = false
                    }
                } else {
                    CommonUtils2.handleError(
                        host.requireActivity(),
                        response.error,
                        response.error?.message.toString()
                    )
                }
            }

            else -> {
                val host = fragment
                val response = o as CommonResponse<*>
                // isRefreshing is reset on every emission, success or error, before the response
                // is examined.
                host.isRefreshing = false
                if (response.error == null) {
                    if (response.success?.data != null) {
                        val extractedResponse = response.success?.data as ResponseContestResponse?
                        if (response.success?.data != null && extractedResponse?.totalPages != null) {
                            host.pageCount =
                                (response.success?.data as ResponseContestResponse?)?.totalPages!!
                        }
                        val innerList =
                            (response.success!!.data as ResponseContestResponse?)?.responseContestList
                        // An empty first page falls back to loading contests by type instead of
                        // revealing an empty response area.
                        if (host.page == 0 && innerList.isNullOrEmpty()) {
                            host.loadContestsByType(host.selectedContest!!)

                        } else {
                            host.binding?.winnerLabel?.visibility = View.VISIBLE
                            host.binding?.responseContainer?.visibility = View.VISIBLE
                            host.binding?.countLabel?.visibility = View.VISIBLE


                            // Only ENTRY and RESPONSE types update a list, matched without regard
                            // to case. Any other type still shows the three views above but adds
                            // no items.
                            if (host.selectedContest?.contestType?.equals(
                                    ContestType.ENTRY.toString(),
                                    true
                                )!!
                            ) {
                                host.updateEntries(innerList as ArrayList<ResponseContestItem>)
                            } else if (host.selectedContest?.contestType?.equals(
                                    ContestType.RESPONSE.toString(),
                                    true
                                )!!
                            ) {
                                host.binding?.bannerView?.visibility = View.VISIBLE
                                // The URL is the image base, then "contest/", the event id, a
                                // separator and the detail's banner, e.g. base + "contest/" +
                                // eventId + "/" + banner. The image is decoded at 400 by 400.
                                if (host.contestDetail != null && host.contestDetail?.banner != null) {
                                    Glide.with(host.mContext!!)
                                        .load(
                                            Store.imageBaseUrl +
                                                    "contest/" +
                                                    EventIdProvider.getEventId() + File.separator +
                                                    host.contestDetail?.banner
                                        )
                                        .placeholder(R.drawable.ic_bg_contest_placeholder)
                                        .override(400, 400)
                                        .into(host.binding?.bannerView!!)
                                }
                                // Responses are handed on whether or not a banner was available to
                                // load.
                                host.updateResponses(innerList as ArrayList<ResponseContestItem>)
                            }
                        }
                    }
                    // Same end-of-paging rule as the quiz branch, applied to the entry and
                    // response pages.
                    if (host.page >= host.pageCount) {
                        host.isFirstLoad = false
                    }
                } else {
                    CommonUtils2.handleError(
                        host.requireActivity(),
                        response.error,
                        response.error?.message.toString()
                    )
                }
            }
        }
    }
}
