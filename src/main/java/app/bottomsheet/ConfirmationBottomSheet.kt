/*
 * Shows a two-button confirmation in a bottom sheet and reports the user's answer through
 * ConfirmationListener. Callers fill in the title, message, button texts and listener, either
 * directly or through the secondary constructor. They must do so before the dialog is created,
 * because onCreateDialog copies these values into the inflated layout only once. onCreateDialog
 * also sizes the sheet and routes both buttons to onClick, which passes the choice on to the
 * listener.
 */
package app.bottomsheet

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.exin2022.R
import databinding.LayoutDialogConfirmationBinding
import app.theme.ThemeColors
import app.ui.CommonUtils2

class ConfirmationBottomSheet() : BottomSheetDialogFragment(),
    View.OnClickListener {

    /**
     * These are public JVM fields so Java code can set them; a change made after onCreateDialog
     * has run does not reach the screen.
     */
    @JvmField var title: String? = null
    @JvmField var message: String? = null
    @JvmField var positiveText: String? = null
    @JvmField var negativeText: String? = null
    private lateinit var bottomSheet: BottomSheetDialog
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    /**
     * Assigned in onCreateDialog; onClick reads it, so clicks are only expected once the dialog
     * exists.
     */
    private lateinit var layoutBottomSheetBinding: LayoutDialogConfirmationBinding
    /**
     * May stay null; the buttons then do nothing beyond the positive button's loading state.
     */
    @JvmField var listener: ConfirmationListener? = null

    /** The block-user confirmation builds the sheet with its listener and texts in one call. */
    constructor(listener: ConfirmationListener?, title: String?, message: String?, negativeText: String?, positiveText: String?) : this() {
        this.listener = listener
        this.title = title
        this.message = message
        this.negativeText = negativeText
        this.positiveText = positiveText
    }

    companion object {
        val TAG: String = ConfirmationBottomSheet::class.java.simpleName
    }

    /**
     * Neither branch dismisses the sheet. The positive path first puts its button into a loading
     * state and then notifies the listener. Clicks from any other view id are ignored.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tvNegativeButton -> {
                listener?.onNegativeClick()
            }

            R.id.tvPositiveButton -> {
                layoutBottomSheetBinding.tvPositiveButton.setLoading(true)
                listener?.onPositiveClick()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bottomSheet = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheet.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        layoutBottomSheetBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_confirmation,
            null,
            false
        )

        bottomSheet.setContentView(layoutBottomSheetBinding.root)
        // The behavior is taken from the container that the dialog wraps around the content, so
        // this must come after setContentView.
        bottomSheetBehavior = BottomSheetBehavior.from(layoutBottomSheetBinding.root.parent as View)

        val notchHeight = resources.getDimension(R.dimen._10dp).toInt()

        layoutBottomSheetBinding.relNotch.layoutParams = layoutBottomSheetBinding.relNotch.layoutParams.let { params ->
            params.height = notchHeight
            params
        }

        // This is two thirds of the full screen height with integer division; for example, 2400 px
        // gives 2400 - 800 = 1600 px. The sheet opens collapsed at this peek height.
        val maxHeight =
            Resources.getSystem().displayMetrics.heightPixels - Resources.getSystem().displayMetrics.heightPixels / 3
        bottomSheetBehavior.peekHeight = maxHeight
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        layoutBottomSheetBinding.tvTitle.text = title
        layoutBottomSheetBinding.tvMessage.text = message
        layoutBottomSheetBinding.tvNegativeButton.text = negativeText
        layoutBottomSheetBinding.tvNegativeButton.setOnClickListener(this)
        layoutBottomSheetBinding.tvPositiveButton.setText(positiveText)
        layoutBottomSheetBinding.tvPositiveButton.setOnClickListener(this)

        CommonUtils2.styleButtonText(
            requireContext(),
            layoutBottomSheetBinding.tvNegativeButton,
            ThemeColors.getPrimaryColorDefault(requireContext())
        )
        CommonUtils2.styleProgressButton(
            requireActivity(), layoutBottomSheetBinding.tvPositiveButton,
            true
        )
        layoutBottomSheetBinding.relButtonContainer.background = CommonUtils2.createRoundedBackground(
            ThemeColors.getPrimaryColorDefault(requireContext()),
            ThemeColors.getAccentColor(requireContext()), 2,
            resources.getDimension(R.dimen._500sdp),
            0
        )
        return bottomSheet
    }

    /**
     * The default methods chain onPositiveClick to onConfirmClick and onNegativeClick to
     * onCancelClick, and both of those are empty, so an implementer can override either name.
     * Overriding onPositiveClick or onNegativeClick itself stops the chained method from being
     * called.
     */
    interface ConfirmationListener {
        fun onPositiveClick() = onConfirmClick()
        fun onNegativeClick() = onCancelClick()

        /** The profile sheet names its two answers onConfirmClick and onCancelClick. */
        fun onConfirmClick() {}
        fun onCancelClick() {}
    }
}
