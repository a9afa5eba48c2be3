/*
 * Shows a one-button alert for a session. openFragment packs the caller's values into the
 * arguments bundle under fixed string keys and shows the dialog under TAG. onCreateDialog reads
 * the title and session code back from that bundle to build the alert, so the keys written in
 * openFragment must match the keys read there.
 */
package app.lounge2

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * The dialog a "UI" sponsor ad opens (SponsorBannerAdapter): it names the ad's session by its
 * code. The values the ad passes are kept as the dialog's arguments.
 */
class CallCenterSessionDialogFragment : DialogFragment() {

    companion object {
        const val TAG = "CallCenterSessionDialogFragment"

        fun openFragment(
            fragmentManager: FragmentManager,
            title: String,
            sessionCode: String?,
            sessionName: String,
            isHost: Boolean,
            eventId: String,
            vararg extras: String?
        ) {
            val dialog = CallCenterSessionDialogFragment()
            val bundle = Bundle()
            bundle.putString("TITLE", title)
            bundle.putString("SESSION_CODE", sessionCode)
            bundle.putString("SESSION_NAME", sessionName)
            bundle.putBoolean("IS_HOST", isHost)
            bundle.putString("EVENT_ID", eventId)
            bundle.putStringArray("EXTRAS", extras)
            dialog.arguments = bundle
            dialog.show(fragmentManager, TAG)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val arguments = requireArguments()
        val title = arguments.getString("TITLE").orEmpty()
        val code = arguments.getString("SESSION_CODE").orEmpty()
        // A missing or empty title falls back to the code, so title "" with code "A12" shows A12
        // as both title and message. The OK button has no listener and only closes the alert.
        return AlertDialog.Builder(requireContext())
            .setTitle(title.ifEmpty { code })
            .setMessage(code)
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }
}
