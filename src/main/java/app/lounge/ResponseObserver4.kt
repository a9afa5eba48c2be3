/*
 * Handles LiveData results for the Q&A screen. One observer class serves three streams, chosen by
 * kind, and each branch casts the emitted value to CommonResponse. A posting result only produces
 * toasts. Question and comment pages end loading and record the page count on page 0. They then
 * build a fresh adapter for the first page or append to the existing one. Any error shows a
 * three-second toast over the activity's decor view.
 */
package app.lounge

import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.lounge2.QuestionsAdapter
import app.ui.CommonUtils2
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Success
import com.torritra.models.feeds.CommentResponse
import com.torritra.models.feeds.CommentsItem
import com.torritra.models.dorteRex.GetQnAQuestionsResponse
import com.torritra.models.dorteRex.ListItem

// 0 handles the post result, 1 a page of questions, any other value a page of comments.
class ResponseObserver4(val target: QnaFragment, val kind: Int) : Observer<Any?> {
    /**
     * kind is fixed at construction, so an instance always takes the same branch.
     */
    override fun onChanged(o: Any?) {
        val a = kind
        var response: CommentResponse? = null
        var response1: GetQnAQuestionsResponse? = null
        var s: String? = null
        when (a) {
            0 -> {
                val b: Fragment = target
                val response2 = o as CommonResponse<*>
                val b0 = QnaFragment.DEFAULT_START_INDEX
                if (response2.error == null) {
                    val success: Success<*>? = response2.success
                    // A toast shows only when the success message is present and non-empty; an
                    // empty string shows nothing.
                    if (success?.message != null) {
                        val success1 = response2.success
                        val s1: String? = success1?.message
                        val b2 = s1!!.length > 0
                        if (b2) {
                            val o_ = b.requireActivity()
                            val success2 = response2.success
                            if (success2 != null) {
                                s = success2.message
                            }
                            val i2 = s!!.length > 0
                            if (i2) {
                                Toast.makeText(o_, s, Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                } else {
                    // This branch asserts that both the error and its message are non-null, while
                    // the page branches fall back to an empty string.
                    val message = response2.error!!.message!!
                    val a1 = CommonUtils2
                    val o_ = b.requireActivity()
                    a1.showToast(o_, message, b.requireActivity().window.decorView as ViewGroup, 3000)
                }
            }
            1 -> {
                val b = target
                val response2 = o as CommonResponse<*>
                val b0 = QnaFragment.DEFAULT_START_INDEX
                // Loading ends and the indicator hides before the result is checked, so both
                // success and error clear them.
                b.isLoading = false
                b.binding.loadingIndicator.visibility = View.GONE
                if (response2.error == null) {
                    val success = response2.success
                    if (success != null) {
                        response1 = success.data as GetQnAQuestionsResponse?
                    }
                    if (response1 != null) {
                        // Only the first page sets pageIndex from totalPages, with null read as 0.
                        if ((b.currentPage == 0)) {
                            val totalPages = response1.totalPages
                            b.pageIndex = totalPages ?: 0
                        }
                        val list = response1.list
                        // questions holds only this page, so addItems receives just the new items;
                        // then it is the adapter's whole list again, which the live updates change.
                        b.questions = list as ArrayList<ListItem>
                        // The list is only ever made visible here, never hidden, so an empty later
                        // page leaves it shown.
                        if (b.questions.size > 0) {
                            b.binding.questionListLayout.visibility = View.VISIBLE
                        }
                        val anonymous = response1.isAnonymous
                        // This is set on every page, so the latest page decides whether moderation
                        // is on.
                        b.isModerationEnabled = anonymous ?: false
                        if ((b.currentPage == 0)) {
                            if (b.questions.isEmpty()) {
                                b.toggleEmptyState(true)
                            } else {
                                b.toggleEmptyState(false)
                            }
                            // Page 0 replaces any earlier adapter with a new one over this page
                            // and attaches it, so a reload starts over.
                            b.adapter =
                                QuestionsAdapter(
                                    0,
                                    b.channelId,
                                    false,
                                    b.questions,
                                    b.activityToPass,
                                    b.contextToPass,
                                    b.moduleId,
                                    b.isHost,
                                    AnswerHandler(b),
                                    b.cameFrom
                                )
                            b.binding.questionList.adapter = b.adapter
                        } else {
                            // A later page is appended together with the current comments. If no
                            // adapter exists yet, the page stays in questions but is never shown.
                            val x = b.adapter
                            if (x != null) {
                                x.addItems(b.questions, b.comments, AnswerCallbackAdapter(b))
                                b.questions = x.items
                            }
                        }
                    }
                    // This runs even when the data is null. For example, currentPage 3 with
                    // pageIndex 3 sets isFirstPage false, and with pageIndex 0 any page does.
                    if (b.currentPage >= b.pageIndex) {
                        b.isFirstPage = false
                    }
                } else {
                    val message = response2.error!!.message
                    val s1 = message ?: ""
                    val a1 = CommonUtils2
                    val o_ = b.requireActivity()
                    a1.showToast(o_, s1, b.requireActivity().window.decorView as ViewGroup, 3000)
                }
            }
            else -> {
                val b = target
                val response2 = o as CommonResponse<*>
                val b0 = QnaFragment.DEFAULT_START_INDEX
                b.isLoading = false
                b.binding.loadingIndicator.visibility = View.GONE
                if (response2.error == null) {
                    val success = response2.success
                    if (success != null) {
                        response = success.data as CommentResponse?
                    }
                    // Mirrors the question branch, except that page 0 goes through setupAdapter
                    // instead of building an adapter here.
                    if (response != null) {
                        if ((b.currentPage == 0)) {
                            val totalPages = response.totalPages
                            b.pageIndex = totalPages ?: 0
                        }
                        val comments = response.comments
                        // comments holds only this page, so addItems receives just the new items;
                        // then it is the adapter's whole list again, which the live updates change.
                        // A null isAnonymous turns moderation off.
                        b.comments = comments as ArrayList<CommentsItem>
                        val anonymous = response.isAnonymous
                        b.isModerationEnabled = anonymous ?: false
                        if (b.comments.size > 0) {
                            b.binding.questionListLayout.visibility = View.VISIBLE
                        }
                        if ((b.currentPage == 0)) {
                            if (b.comments.isEmpty()) {
                                b.toggleEmptyState(true)
                            } else {
                                b.toggleEmptyState(false)
                            }
                            b.setupAdapter()
                        } else {
                            val x = b.adapter
                            if (x != null) {
                                x.addItems(b.questions, b.comments, AnswerListener2(b))
                                // If the adapter has no comment list, comments keeps only the page
                                // just received.
                                x.commentItems?.let { b.comments = it }
                            }
                        }
                    }
                    // The same end-of-pages test as for questions, run even when the data is null.
                    if (b.currentPage >= b.pageIndex) {
                        b.isFirstPage = false
                    }
                } else {
                    val message = response2.error!!.message
                    val s1 = message ?: ""
                    val a1 = CommonUtils2
                    val o_ = b.requireActivity()
                    a1.showToast(o_, s1, b.requireActivity().window.decorView as ViewGroup, 3000)
                }
            }
        }
    }
}
