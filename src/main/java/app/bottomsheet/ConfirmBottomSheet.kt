/*
 * Shows a dimmed bottom sheet that asks the user to confirm, with a title, subtitle, message and
 * two buttons filled from the constructor arguments. onCreateDialog builds the dialog, binds the
 * layout, sets the peek height and styles the buttons. Both buttons send their clicks to onClick,
 * which reports the choice to listener. The positive choice carries back the resultCode given at
 * construction, so one listener can tell several confirmations apart.
 */
package app.bottomsheet

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import app.theme.ThemeColors
import app.ui.CommonUtils2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.exin2022.R
import databinding.SwitchEventAlertBinding

class ConfirmBottomSheet(
    private val title: String?,
    private var message: String?,
    private val subtitle: String?,
    private val positiveText: String?,
    private val negativeText: String?,
    private var resultCode: Int,
) :
    BottomSheetDialogFragment(), View.OnClickListener {

    private lateinit var bottomSheet: BottomSheetDialog

    /**
     * Assigned in onCreateDialog and read by onClick, which is safe to rely on only because the
     * click listeners are attached in that same method.
     */
    private lateinit var layoutBottomSheetBinding: SwitchEventAlertBinding

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    /**
     * Set by the host before the user clicks; when it is null, a click still runs but nobody is
     * told.
     */
    var listener: ConfirmListener? = null

    /**
     * Neither branch dismisses the sheet, so closing it is left to whoever handles the listener
     * call.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tvNegativeButton -> {

                listener?.onNegativeClick()
            }

            R.id.tvPositiveButton -> {
                // The loading state is shown before the callback runs, and nothing in this class
                // clears it, so the button stays loading until the sheet goes away or the listener
                // resets it.
                layoutBottomSheetBinding.tvPositiveButton.setLoading(true)
                listener?.onPositiveClick(resultCode)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bottomSheet = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheet.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        layoutBottomSheetBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.fragment_switch_event_alert_bottom_sheet,
            null,
            false
        )
        bottomSheet.setContentView(layoutBottomSheetBinding.root)

        // The behaviour is attached to the container that setContentView wrapped the root in, so
        // the lookup uses the root's parent and not the root itself.
        bottomSheetBehavior =
            BottomSheetBehavior.from(layoutBottomSheetBinding.root.parent as View)

        val notchHeight = resources.getDimension(R.dimen._10dp).toInt()

        val layoutParams = layoutBottomSheetBinding.relNotch.layoutParams
        layoutParams.height = notchHeight
        layoutBottomSheetBinding.relNotch.layoutParams = layoutParams
        // Peek at two thirds of the screen height
        val peekHeightValue = Resources.getSystem().displayMetrics.heightPixels - Resources.getSystem().displayMetrics.heightPixels / 3
        bottomSheetBehavior.peekHeight= peekHeightValue

        // Starting collapsed opens the sheet at the peek height computed above.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

        layoutBottomSheetBinding.tvTitle.text = title
        layoutBottomSheetBinding.tvSubtitle.text = subtitle
        layoutBottomSheetBinding.tvNegativeButton.text = negativeText
        layoutBottomSheetBinding.tvDesc.text = message
        layoutBottomSheetBinding.tvNegativeButton.setOnClickListener(this@ConfirmBottomSheet)
        layoutBottomSheetBinding.tvPositiveButton.setText(positiveText)
        layoutBottomSheetBinding.tvPositiveButton.setOnClickListener(this@ConfirmBottomSheet)

        CommonUtils2.setViewBackgroundColor(
            layoutBottomSheetBinding.tvNegativeButton,
            ThemeColors.getPrimaryColorDefault(requireContext())
        )

        CommonUtils2.styleProgressButton(
            requireActivity(),
            layoutBottomSheetBinding.tvPositiveButton,
            true
        )

        layoutBottomSheetBinding.tvNegativeButton.background =
            CommonUtils2.createRoundedBackground(
                color = ThemeColors.getPrimaryColorDefault(requireContext()),
                strokeColor = ThemeColors.getAccentColor(requireContext()),
                strokeWidth = 2,
                cornerRadius = resources.getDimension(R.dimen._500sdp),
                transparent = 0
            )
        return bottomSheet
    }

    interface ConfirmListener {
        fun onPositiveClick(resultCode: Int)
        fun onNegativeClick()
    }
}
