/*
 * Reacts to LiveData results for a ContestDetailFragment. The constructor's kind picks the branch:
 * kind 0 stores a navigation-call result on the fragment, and any other kind treats the value as a
 * freshly posted comment. On the first successful comment it builds the shared AppPrefs instance
 * and the CommentAdapter. Each later success reuses them. Every success puts the new comment at
 * the top of the adapter, raises the contest's comment count, rebinds the contest and broadcasts
 * the updated item. All screen state lives on the fragment, so the observer holds only its host
 * and kind.
 */
package app.tortetia

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import app.bottomsheet.ViewActionRunnable
import app.ui.AppPrefs
import com.torritra.di.Store
import com.torritra.models.common.CommonResponse
import com.torritra.models.contest.ContestCommentResponse
import com.torritra.models.contest.ResponseContestItem
import com.torritra.models.contest.UserData
import com.torritra.models.navigate.NavigateCallResponse
import com.torritra.ui.activity.ContestNavigationActivity
import io.agora.rtc.R
import contest.ui.CommentAdapter
import java.util.ArrayList

/**
 * kind is fixed per instance and decides which response type onChanged casts the emitted value to.
 */
class CommentResponseObserver(
    private val fragment: ContestDetailFragment,
    private val kind: Int
) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        when (kind) {
            0 -> {
                val host = fragment
                val response = o as CommonResponse<NavigateCallResponse>
                if (response.error == null) {
                    host.navigateResponse = response.success?.data as NavigateCallResponse
                }
            }

            else -> {
                val host = fragment
                val response = o as CommonResponse<*>
                // commentData is null when the call failed or the payload is not a
                // ContestCommentResponse, and either case leaves the screen untouched.
                val commentData = if (response.error == null) {
                    (response.success?.data as? ContestCommentResponse)
                } else null

                if (response.error == null && commentData != null) {
                    val serverComment = commentData.comment
                    // A null contestItems marks the first comment handled, so the adapter is built
                    // and attached to the list only once; later comments just clear contestItems.
                    if (host.contestItems == null) {
                        host.contestItems = ArrayList()
                        val safeActivity = host.mActivity!!  // container activity
                        val context = host.requireContext()
                        // AppPrefs is a lazily filled singleton. Mode 0 is Context.MODE_PRIVATE,
                        // and the file name joins a fixed prefix, the app name and Store.prefsKey.
                        if (AppPrefs.instance == null) {
                            AppPrefs.instance = AppPrefs()
                            AppPrefs.instance?.preferences = context.getSharedPreferences(
                                "TORRITRA_APP_" + context.getString(R.string.app_name) + "_" + Store.prefsKey,
                                0
                            )
                        }
                        host.adapter = CommentAdapter(
                            safeActivity,
                            AppPrefs.instance!!.getString("LoggedInUSerMongoId", ""),
                            host,
                            host.contestStatus
                        ).also {
                            host.binding?.commentList?.adapter = it
                        }
                    } else {
                        host.contestItems!!.clear()
                    }

                    // Index 0 makes the new comment the first row. Its author comes from the
                    // activity's logged-in user rather than from the server reply, and user stays
                    // unset when there is no login data.
                    host.adapter?.comments?.add(0, ResponseContestItem().apply {
                        id = serverComment!!.id
                        feedId = serverComment.feedId
                        likes = serverComment.likes
                        isApproved = serverComment.isApproved
                        comment = serverComment.comment

                        val activity = host.mActivity as ContestNavigationActivity
                        val loginData = activity.loginResponse
                        if (loginData != null) {
                            user = UserData().apply {
                                firstName = loginData.firstName
                                lastName = loginData.lastName
                                profilePictures = com.torritra.models.contest.ProfilePictures(
                                    loginData.profilePictures?.thumb,
                                    loginData.profilePictures?.orignal
                                )
                                userId = loginData.id
                                id = loginData.id
                            }
                        }

                        localCreatedAt = serverComment.localCreatedAt
                    })

                    host.adapter?.notifyDataSetChanged()
                    // The input is cleared only after a successful post, so a failed post keeps
                    // the typed text.
                    host.binding?.commentInput?.setText("")

                    host.contestItem?.let {
                        // Adds one to the stored count, e.g. a count of 4 becomes 5 before the
                        // contest is rebound below.
                        it.setCommentCount(it.commentCount!!.toInt() + 1)
                    }

                    host.binding?.commentList?.visibility = View.VISIBLE
                    host.bindContestItem()

                    val intent = Intent().apply {
                        action = "com.example.ACTION_SOMETHING"
                        // Only this app's receivers get the comment and its author's details.
                        setPackage(host.mActivity?.packageName)
                        putExtra("FeedCommentData", host.contestItem)
                    }

                    host.mActivity?.sendBroadcast(intent)


                    // Posting defers the runnable until the view's message queue reaches it, after
                    // the list and input changes above have been applied.
                    host.binding?.commentContainer?.post(ViewActionRunnable(host))
                }
            }
        }
    }
}
