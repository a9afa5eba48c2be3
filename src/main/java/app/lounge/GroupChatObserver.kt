/*
 * Applies group chat list results and errors to a GroupChatFragment's state and views. The
 * typeDiff value chosen at construction picks the handling. With 0, the observer reads a
 * CommonResponse carrying a GroupChatListResponse. With any other value, it reads an Error and
 * passes it to CommonUtils2.handleError. A result for page 0 clears and refills the fragment's
 * message list, stores the page count and installs a new GroupChatAdapter. Later pages add their
 * messages after the earlier ones and refresh the existing adapter. The first pinned item, when
 * one exists, fills the pinned header.
 */
package app.lounge

import android.view.View
import androidx.lifecycle.Observer
import app.lounge2.GroupChatAdapter
import com.torritra.models.common.CommonResponse
import com.torritra.models.error.Error
import com.torritra.models.dorteRex.GroupChatListResponse
import com.torritra.models.dorteRex.PinnedChatItem
import com.torritra.di.Store
import app.ui.CommonUtils2
import java.util.ArrayList

/**
 * Each instance handles one kind of emission, and the cast in each branch expects that kind.
 */
internal class GroupChatObserver(private val fragment: GroupChatFragment, private val typeDiff: Int) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        when (typeDiff) {
            0 -> {
                val response = t as CommonResponse<*>
                fragment.run {
                    // A result that arrives while the fragment is not visible is dropped entirely,
                    // so hasNewMessage and the list are left untouched.
                    if (!isVisible) return@run
                    hasNewMessage = false

                    // A null error means success. The data may still be null, and then only the
                    // page check further down runs.
                    if (response.error == null) {
                        val groupChatListResponse : GroupChatListResponse? = response.success?.data as GroupChatListResponse?
                        if (groupChatListResponse != null) {
                            // Page 0 is a fresh load. The total page count falls back to 1 when it
                            // is absent, and the list is emptied before the new messages go in, so
                            // a reload does not repeat them.
                            if (currentPage == 0) {
                                pendingCount = groupChatListResponse.totalPages?:1
                                messages.clear()
                                isInputReady = true
                            }
                            // Null entries are filtered out, and each later page adds its messages
                            // after the earlier ones.
                            messages.addAll(groupChatListResponse.messages!!.filterNotNull())
                            // The fragment is handed to a PagingRunnable that is posted on the
                            // chat list view with a 500 ms delay.
                            binding.chatRecyclerView.postDelayed(
                                androidx.core.widget.PagingRunnable(this),
                                500
                            )

                            // The pinned bar is shown only when the response has at least one
                            // pinned item. Otherwise it is hidden.
                            if (groupChatListResponse.pinnedChat != null && groupChatListResponse.pinnedChat.isNotEmpty()) {
                                binding.pinnedChatLayout.visibility = View.VISIBLE

                                pinnedMessages =
                                    groupChatListResponse.pinnedChat as ArrayList<PinnedChatItem>

                                if (pinnedMessages.isNotEmpty()) {
                                    val pinnedGroupChatListResponseItem = pinnedMessages[0]
                                    // Only the first pinned item is shown, and its userId becomes
                                    // lastSenderId.
                                    lastSenderId = pinnedGroupChatListResponseItem.userId

                                    binding.pinnedNameText.text =
                                        pinnedGroupChatListResponseItem.firstName + " " + pinnedGroupChatListResponseItem.lastName
                                    binding.pinnedMessageText.text = pinnedGroupChatListResponseItem.message

                                    // Initials come from the first name alone. They are empty when
                                    // the first name is null or empty.
                                    val initials =
                                        if (pinnedGroupChatListResponseItem.firstName?.isNotEmpty() == true) CommonUtils2
                                            .getInitialsFromName(
                                                pinnedGroupChatListResponseItem.firstName!!
                                            )
                                        else {
                                            ""
                                        }
                                    var thumbnail = ""
                                    // The thumbnail is the image base URL, then "profile/", then
                                    // the original picture path. For example, path "a.jpg" gives
                                    // base + "profile/a.jpg". With no path, the empty string is
                                    // passed to the loader along with the initials.
                                    if (pinnedGroupChatListResponseItem.profilePictures!!.orignal != null && pinnedGroupChatListResponseItem.profilePictures!!.orignal!!.isNotEmpty()) thumbnail =
                                        Store.imageBaseUrl + "profile/" + pinnedGroupChatListResponseItem.profilePictures!!.orignal


                                    CommonUtils2.loadImageDefault(hostContext, binding.iVPinProfileImage, null, thumbnail, initials)
                                }
                            } else {
                                binding.pinnedChatLayout.visibility = View.GONE
                            }


                            // A new adapter is built only for page 0, and the empty state is set
                            // from that page's list. Later pages keep the adapter, give it a
                            // SessionTabSelectListener and redraw every row, but only when the
                            // list is non-empty.
                            if (currentPage == 0) {
                                chatAdapter = GroupChatAdapter(
                                    messages,
                                    cameFrom,
                                    requireHostActivity(),
                                    hostContext,
                                    this@run,
                                    SelectionListener2(this)
                                )
                                binding.chatRecyclerView.adapter = chatAdapter
                                showEmptyState(messages.isEmpty())
                            } else {
                                if (messages.isNotEmpty()) {
                                    chatAdapter?.listener = SessionTabSelectListener(this@run)
                                    chatAdapter?.notifyDataSetChanged()
                                }
                            }
                        }
                        // isFirstLoad is cleared once currentPage reaches pendingCount. For
                        // example, with totalPages 3, a currentPage of 3 clears it. This check
                        // also runs when the data was null.
                        if (currentPage >= pendingCount) {
                            isFirstLoad = false
                        }
                    } else {
                        CommonUtils2.handleError(
                            requireActivity(), response.error,
                            response.error.message.toString())
                    }


                }
            }
            else -> {
                // In this branch the emission is an Error that may be null. It is reported only
                // when both the error and its message are present.
                val error = t as Error?
                if (error != null && error.message != null) {
                    CommonUtils2.handleError(
                        fragment.requireActivity(), error,
                        error.message!!)
                }
            }
        }
    }
}
