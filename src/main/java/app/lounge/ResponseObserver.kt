/*
 * Handles LiveData results on the question and answer screen; the mode chosen at construction
 * decides how each CommonResponse is read. Mode 0 reports a posted answer, mode 1 loads a page of
 * comments and any other mode loads a page of questions. The paging modes clear loadingMore and
 * record totalPages on page 0. They build the list on page 0, append through the existing adapter
 * on later pages, and clear firstLoad once currentPage reaches lastPage. In every mode, an error
 * shows its message in a 3000 ms toast over the activity's decor view.
 */
package app.lounge

import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import app.lounge2.QuestionsAdapter
import app.ui.CommonUtils2
import com.torritra.models.common.CommonResponse
import com.torritra.models.feeds.CommentResponse
import com.torritra.models.feeds.CommentsItem
import com.torritra.models.dorteRex.GetQnAQuestionsResponse
import com.torritra.models.dorteRex.ListItem
import com.torritra.ui.activity.main.MainActivity

/**
 * Observer for the responses of [AskQuestionStatusFragment].
 *
 * <ul>
 *   <li>{@code 0} — shows the success message as a toast, or the error message</li>
 *   <li>{@code 1} — a page of comments</li>
 *   <li>other — a page of questions</li>
 * </ul>
 */
class ResponseObserver(
    val fragment: AskQuestionStatusFragment,
    val mode: Int,
) : Observer<Any?> {

    /**
     * Every branch casts response to CommonResponse, so null or any other type throws.
     */
    override fun onChanged(response: Any?) {
        when (mode) {
            0 -> {
                val cr = response as CommonResponse<*>
                if (cr.error == null) {
                    // A success toast appears only when the success message and
                    // fragment.pendingAnswer are both non-empty; otherwise nothing is shown.
                    if (!cr.success?.message.isNullOrEmpty()
                        && !fragment.pendingAnswer.isNullOrEmpty()
                    ) {
                        Toast.makeText(
                            fragment.requireActivity(),
                            cr.success?.message.orEmpty(),
                            Toast.LENGTH_SHORT,
                        ).show()
                    }
                } else {
                    // A missing error message becomes an empty string, and the toast is still
                    // shown.
                    val errorMessage = cr.error?.message.orEmpty()
                    CommonUtils2.showToastDefault(
                        fragment.requireActivity(),
                        errorMessage,
                        fragment.requireActivity().window.decorView as ViewGroup,
                        3000,
                    )
                }
            }
            1 -> {
                // loadingMore is cleared before the response is read, so it is reset after errors
                // too.
                fragment.loadingMore = false
                val cr = response as CommonResponse<*>
                if (cr.error == null) {
                    val data = cr.success?.data as CommentResponse?
                    data?.let {
                        if (fragment.currentPage == 0) {
                            // lastPage is read only on page 0. A missing totalPages gives 0, so
                            // page 0 already reaches it and firstLoad turns false.
                            fragment.lastPage = it.totalPages ?: 0
                        }
                        // The page replaces the previous comments rather than adding to them.
                        fragment.comments = it.comments as ArrayList<CommentsItem>
                        if (fragment.comments.size > 0) {
                            // The container is only ever made visible here; an empty page leaves
                            // it as it was.
                            fragment.binding.listContainer.visibility = View.VISIBLE
                        }
                        if (fragment.currentPage == 0) {
                            // Page 0 rebuilds the list through setupAdapter. Later pages append
                            // this comment page together with the current answeredQuestions, using
                            // a new QuestionAnswerListener.
                            fragment.showEmptyState(fragment.comments.isEmpty())
                            fragment.setupAdapter()
                        } else {
                            fragment.qnaAdapter?.addItems(
                                fragment.answeredQuestions,
                                fragment.comments,
                                QuestionAnswerListener(fragment),
                            )
                        }
                    }
                    // This runs even when data is null. Example: totalPages 3 gives lastPage 3, so
                    // firstLoad stays true for pages 0 to 2 and becomes false at page 3.
                    if (fragment.currentPage >= fragment.lastPage) {
                        fragment.firstLoad = false
                    }
                } else {
                    val errorMessage = cr.error?.message.orEmpty()
                    CommonUtils2.showToastDefault(
                        fragment.requireActivity(),
                        errorMessage,
                        fragment.requireActivity().window.decorView as ViewGroup,
                        3000,
                    )
                }
            }
            else -> {
                fragment.loadingMore = false
                val cr = response as CommonResponse<*>
                if (cr.error == null) {
                    // The host MainActivity is notified on every successful question page, before
                    // the data is read.
                    if (fragment.requireHostActivity() is MainActivity) {
                        (fragment.requireHostActivity() as MainActivity).onQnaLoaded()
                    }
                    val data = cr.success?.data as GetQnAQuestionsResponse?
                    data?.let {
                        if (fragment.currentPage == 0) {
                            fragment.lastPage = it.totalPages ?: 0
                        }
                        // The page replaces the previous answeredQuestions.
                        fragment.answeredQuestions = it.list as ArrayList<ListItem>
                        if (fragment.answeredQuestions.size > 0) {
                            fragment.binding.listContainer.visibility = View.VISIBLE
                        }
                        if (fragment.currentPage == 0) {
                            fragment.showEmptyState(fragment.answeredQuestions.isEmpty())
                            // Page 0 creates a new QuestionsAdapter holding only this page, with
                            // ParticipantAnswerRelay as its listener. Later pages call addItems
                            // with AnswerListener, which is skipped if qnaAdapter is null.
                            fragment.qnaAdapter = QuestionsAdapter(
                                fragment.questionStatus,
                                fragment.roomChannelId,
                                true,
                                fragment.answeredQuestions,
                                fragment.requireHostActivity(),
                                fragment.getHostContext(),
                                fragment.moduleId,
                                fragment.isHost,
                                ParticipantAnswerRelay(fragment),
                                fragment.cameFrom,
                            )
                            fragment.binding.rvQuestions.adapter = fragment.qnaAdapter
                        } else {
                            fragment.qnaAdapter?.addItems(
                                fragment.answeredQuestions,
                                fragment.comments,
                                AnswerListener(fragment),
                            )
                        }
                    }
                    // Same end-of-paging rule as for comments: firstLoad turns false once
                    // currentPage is at least lastPage.
                    if (fragment.currentPage >= fragment.lastPage) {
                        fragment.firstLoad = false
                    }
                } else {
                    val errorMessage = cr.error?.message.orEmpty()
                    CommonUtils2.showToastDefault(
                        fragment.requireActivity(),
                        errorMessage,
                        fragment.requireActivity().window.decorView as ViewGroup,
                        3000,
                    )
                }
            }
        }
    }
}
