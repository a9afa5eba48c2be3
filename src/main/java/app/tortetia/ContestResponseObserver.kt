/*
 * Routes LiveData results into a ContestListFragment's state and views, with observerType deciding
 * how each emitted value is read. Every branch casts the value to CommonResponse and mostly acts
 * only when its error is null. The list branches, types 2 and 3, run only while the fragment is
 * resumed. They update pageCount from totalPages, then either show the empty-state layout on the
 * first page or hand the items to the fragment. The submit branch locks the quiz UI and schedules
 * ActionRunnable, while any other type only shows an error toast.
 */
package app.tortetia

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import app.lounge.ActionRunnable
import com.bumptech.glide.Glide
import com.torritra.di.Store
import com.torritra.enumeration.ContestStatus
import com.torritra.exin2022.R
import com.torritra.models.common.CommonResponse
import com.torritra.models.contest.EntryContestResponse
import com.torritra.models.contest.ResponseContestItem
import com.torritra.models.contest.ResponseContestResponse
import com.torritra.models.navigate.NavigateCallResponse
import config.EventIdProvider
import contest.ui.ContestFeedAdapter
import java.io.File
import app.ui.CommonUtils2

/**
 * The type is fixed at construction, so each kind of response needs its own observer instance
 * sharing the same fragment.
 */
class ContestResponseObserver(val fragment: ContestListFragment, val observerType: Int) : Observer<Any?> {

    // observerType selects which of the fragment's responses this observer handles
    override fun onChanged(any: Any?) {

        when(observerType) {

            // Type 0 stores the success data as the fragment's navigationResponse, and an error
            // response leaves the previous value in place.
            0 -> {
                val response = any as CommonResponse<*>
                if (response.error == null) {
                    fragment.navigationResponse = response.success?.data as NavigateCallResponse
                }
            }



            1 -> {
                val response = any as CommonResponse<*>
                if (response.error == null) {
                    // Type 1 reports the success message through handleError, passing null as the
                    // error.
                    CommonUtils2.instance.handleError(
                        fragment.requireActivity(),
                        null,
                        response.success?.message.toString()
                    )
                    // The submit button is disabled and dimmed to half opacity. The adapter's
                    // answered flag is then set and every row is rebound through a full refresh.
                    fragment.binding?.submitButton?.isEnabled = false
                    fragment.binding?.submitButton?.alpha = 0.5f
                    fragment.binding?.statusText?.text =
                        fragment.getString(R.string.ANSWER_ALL_QUESTIONS_SUBMITTED)
                    fragment.quizAdapter?.answered = true
                    fragment.quizAdapter?.notifyDataSetChanged()
                    // ActionRunnable receives the fragment and runs on the main thread 3200 ms
                    // later, so the submitted status text stays visible until then.
                    Handler(Looper.getMainLooper()).postDelayed(ActionRunnable(fragment), 3200)
                }
            }

            2 -> {
                val response = any as CommonResponse<*>
                println("Contest observed")
                // When the fragment is not resumed the value is dropped, so isRefreshing and the
                // progress bar are left as they were.
                if (fragment.isResumed) {
                    fragment.isRefreshing = false
                    if (response.error == null) {
                        if (response.success?.data != null) {
                            // pageCount changes only when totalPages is present, and a missing
                            // value keeps the count from an earlier page.
                            if ((response.success?.data as EntryContestResponse?)?.totalPages != null) {
                                fragment.pageCount =
                                    (response.success?.data as EntryContestResponse).totalPages!!
                            }
                            val entries =
                                (response.success!!.data as EntryContestResponse?)?.list
                            // The empty state applies only to page 0, so an empty later page still
                            // goes to updateEntries with an empty list.
                            if (fragment.page == 0 && (entries == null || entries.isEmpty())) {
                                fragment.binding?.entryLayout?.visibility = View.VISIBLE
                                // The status comparison ignores case, so any letter case of the
                                // ONGOING text matches.
                                if (fragment.contestStatus.equals(
                                        ContestStatus.ONGOING.toString(),
                                        true
                                    )
                                ) {
                                    fragment.binding?.headerBinding?.titleText?.text =
                                        fragment.appContext?.resources?.getString(R.string.CONTEST_HAS_STARTED_PLEASE_POST_YOUR_ENTRY)
                                }
                                fragment.binding?.recyclerView?.visibility = View.GONE
                                // entryItems and entryAdapter are replaced by a fresh empty list
                                // and a fresh ContestFeedAdapter, so rows from an earlier load are
                                // not kept.
                                fragment.entryItems = ArrayList<ResponseContestItem>()
                                fragment.entryAdapter = ContestFeedAdapter(
                                    fragment.requireActivity(),
                                    fragment.requireContext(),
                                    fragment, null,
                                    ContestListFragment::class.java.simpleName
                                )
                                fragment.binding?.recyclerView?.adapter = fragment.entryAdapter

                            } else {
                                fragment.binding?.recyclerView?.visibility = View.VISIBLE
                                // A null list becomes an empty one before the cast, so
                                // updateEntries never receives null.
                                fragment.updateEntries((entries ?: ArrayList<ResponseContestItem>()) as ArrayList<ResponseContestItem>)
                            }
                        }
                        // Once page reaches pageCount, isFirstLoad is cleared. For example, page 3
                        // with pageCount 3 sets it false, while page 2 keeps it. This check also
                        // runs when data is null.
                        if (fragment.page >= fragment.pageCount) {
                            fragment.isFirstLoad = false
                        }
                    } else {
                        // An error skips the paging bookkeeping above, so pageCount and
                        // isFirstLoad stay unchanged.
                        CommonUtils2.instance.handleError(
                            fragment.requireActivity(),
                            response.error!!,
                            response.error!!.message.toString()
                        )
                    }
                    // For a resumed fragment, hideProgressBar runs after both success and error.
                    fragment.hideProgressBar()
                }
            }

            // Type 3 handles contest responses with the same paging rules as type 2. It also shows
            // the banner and caption from contestDetail.
            3 -> {
                val response = any as CommonResponse<*>
                if (fragment.isResumed) {
                    fragment.isRefreshing = false
                    if (response.error == null) {
                        if (response.success?.data != null) {
                            if ((response.success?.data as ResponseContestResponse?)?.totalPages != null) {
                                fragment.pageCount =
                                    (response.success?.data as ResponseContestResponse).totalPages!!
                            }
                            val responses =
                                (response.success!!.data as ResponseContestResponse?)?.responseContestList
                            // The banner view is made visible for every successful result with
                            // data, before checking whether contestDetail has a banner to load.
                            fragment.binding?.bannerImage?.visibility = View.VISIBLE
                            if (fragment.contestDetail != null && fragment.contestDetail?.banner != null) {
                                // The banner loads only when contestDetail and its banner are set,
                                // and the URL uses that banner. For example: baseUrl +
                                // "contest/" + eventId + "/" + banner. The image is resized to
                                // 400x400.
                                Glide.with(fragment.appContext!!)
                                    .load(Store.baseUrl + "contest/" + EventIdProvider.instance.getEventId() + File.separator + fragment.contestDetail?.banner) // image url
                                    .placeholder(R.drawable.ic_bg_contest_placeholder)
                                    .override(400, 400)
                                    .into(fragment.binding?.bannerImage!!)
                            }
                            // The caption is set only when non-empty, and otherwise captionText
                            // keeps its current text and visibility.
                            if (!fragment.contestDetail?.caption.isNullOrEmpty()) {
                                fragment.binding?.captionText?.text = fragment.contestDetail?.caption
                                fragment.binding?.captionText?.visibility = View.VISIBLE
                            }
                            // Unlike type 2, an empty first page here only hides the recycler view
                            // and leaves the fragment's adapter untouched.
                            if (fragment.page == 0 && (responses == null || responses.isEmpty())) {
                                fragment.binding?.entryLayout?.visibility = View.VISIBLE
                                if (fragment.contestStatus.equals(
                                        ContestStatus.ONGOING.toString(),
                                        true
                                    )
                                ) {
                                    fragment.binding?.headerBinding?.titleText?.text =
                                        fragment.appContext?.resources?.getString(R.string.CONTEST_HAS_STARTED_PLEASE_POST_YOUR_COMMENT)
                                }
                                fragment.binding?.recyclerView?.visibility = View.GONE

                            } else {
                                fragment.binding?.recyclerView?.visibility = View.VISIBLE
                                // Later pages and a non-empty first page are handed to
                                // updateResponses.
                                fragment.updateResponses(responses as ArrayList<ResponseContestItem>)
                            }
                        }
                        if (fragment.page >= fragment.pageCount) {
                            fragment.isFirstLoad = false
                        }
                        // The progress bar is hidden here on success and in the error branch
                        // below.
                        fragment.hideProgressBar()
                    } else {
                        CommonUtils2.instance.handleError(
                            fragment.requireActivity(),
                            response.error!!,
                            response.error!!.message.toString()
                        )
                        fragment.hideProgressBar()
                    }
                }
            }

            else -> {
                // Other types only surface errors: a non-empty error message is shown as a short
                // toast, and success values are ignored.
                val response = any as CommonResponse<*>
                response.error?.let {
                    val message = response.error!!.message.toString()
                    if (message.isNotEmpty()) Toast.makeText(
                        fragment.requireActivity(),
                        message, Toast.LENGTH_SHORT
                    ).show()
                }
            }


        }
    }

}
