package app.lounge

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.bottomsheet.PeopleProfileSheet
import app.bottomsheet.ViewActionRunnable
import app.lounge.EmptyCallback as ProfileSheetListener

/**
 * Click handler in the group chat.
 *
 * <p>Action {@code 0}: opens the attendee profile sheet and disables the profile view for 500 ms.
 *
 * <p>Other actions: clear the attached GIF, hide its preview and show the send button
 * only if there is still typed text.
 */
class ChatActionClickListener(
    val fragment: GroupChatFragment,
    val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val bundle = Bundle()
                bundle.putString("AttendeeId", fragment.lastSenderId)
                val profileSheet = PeopleProfileSheet(
                    0,
                    GroupChatFragment::class.java.simpleName,
                    ProfileSheetListener(),
                )
                profileSheet.arguments = bundle
                profileSheet.show(
                    (fragment.requireHostActivity() as FragmentActivity).supportFragmentManager,
                    PeopleProfileSheet.TAG,
                )
                // Together with the 500 ms post, this stops quick repeat taps from stacking
                // several profile sheets.
                fragment.binding.ivProfile.isEnabled = false
                Handler(Looper.getMainLooper()).postDelayed(
                    ViewActionRunnable(fragment),
                    500L,
                )
            }
            else -> {
                // With the GIF cleared, whether send stays visible depends only on the typed text.
                fragment.binding.gifView.setMedia(null)
                fragment.binding.gifPreviewLayout.visibility = View.GONE
                // Whitespace-only text counts as empty and hides send, and so does null text.
                val sendEnabled = fragment.binding.etMessage.text?.toString()
                    ?.let { it.trim().isNotEmpty() }
                    ?: false
                fragment.binding.ivSend.visibility =
                    if (sendEnabled) View.VISIBLE else View.GONE
            }
        }
    }
}
