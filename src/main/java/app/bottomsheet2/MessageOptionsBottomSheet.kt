/*
 * Shows a dimmed bottom sheet of actions (view profile, mark as unread, delete) and reports the
 * chosen one to an optional listener as a string. onCreateDialog wires the layout, the notch
 * height, the collapsed peek height and the row clicks. onClick closes the sheet first and then
 * notifies the listener. Unlike the file picker sheet it has no cancel row, and the mark-as-unread
 * row is hidden.
 */
package app.bottomsheet2

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import listeners.AnalyticsTracker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.exin2022.R
import databinding.FragmentMessagesListOptionsBottomSheetBinding

class MessageOptionsBottomSheet : BottomSheetDialogFragment(), View.OnClickListener {

    companion object {
        val TAG = MessageOptionsBottomSheet::class.java.simpleName
    }

    lateinit var bottomSheet: BottomSheetDialog
    var listener: AnalyticsTracker? = null
    lateinit var layoutBottomSheetBinding: FragmentMessagesListOptionsBottomSheetBinding
    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        bottomSheet = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // When the dialog has no window, the dim flag is skipped here instead of throwing.
        bottomSheet.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        layoutBottomSheetBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.fragment_messages_list_options_bottom_sheet,
            null,
            false
        )
        bottomSheet.setContentView(layoutBottomSheetBinding.root)
        val mBehavior = BottomSheetBehavior.from(layoutBottomSheetBinding.root.parent as View)
        bottomSheetBehavior = mBehavior
        val dpValue10 = resources.getDimension(R.dimen._10dp).toInt()

        layoutBottomSheetBinding.relNotch.apply {
            val params = layoutParams as ViewGroup.LayoutParams
            params.height = dpValue10
            layoutParams = params
        }.let { view ->
            val displayMetrics = view.context.resources.displayMetrics
            // The sheet peeks at the full height less a third of the system screen height, for
            // example 1920 - 640 = 1280 px.
            val heightDiff: Int =
                displayMetrics.heightPixels - Resources.getSystem().displayMetrics.heightPixels / 3
            bottomSheetBehavior.apply {
                peekHeight = heightDiff
                state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }

        layoutBottomSheetBinding.linViewProfile.setOnClickListener(this)

        layoutBottomSheetBinding.linMarkAsUnread.setOnClickListener(this)

        layoutBottomSheetBinding.linDelete.setOnClickListener(this)

        // The row is hidden after its click listener is attached, so while it is GONE it cannot be
        // tapped and the MarkAsUnread branch is not reached from the screen.
        layoutBottomSheetBinding.linMarkAsUnread.visibility = View.GONE

        return bottomSheet

    }

    override fun onClick(v: View?) {

        // dismiss runs before the switch, so every click on a wired row closes the sheet even when
        // listener is null; the callback runs after the dismiss request.
        dismiss()

        when (v?.id) {

            R.id.linViewProfile -> {
                listener?.onOptionSelected("Profile")
            }

            R.id.linMarkAsUnread -> {
                listener?.onOptionSelected("MarkAsUnread")
            }


            R.id.linDelete -> {
                listener?.onOptionSelected("Delete")
            }

        }
    }

}
