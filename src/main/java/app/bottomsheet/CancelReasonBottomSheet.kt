/*
 * Shows a bottom sheet where the user types a cancellation reason of up to 300 characters, and
 * hands the trimmed text to the CancelReasonListener given at construction. onCreate sets the
 * sheet theme. onCreateDialog then inflates the layout into the binding field and sets up the
 * sheet behavior, the colors, the keyboard options, a remaining-character counter and the two
 * button handlers. The fragment is also the text field's focus listener, so onFocusChange can
 * restyle the field when it gains focus. Cancel only dismisses; Submit hides the keyboard, reports
 * the reason, then dismisses.
 */
package app.bottomsheet

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.text.InputType
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.observers.BaseActivity
import app.listeners.CancelReasonListener
import app.ui.CommonUtils2
import app.theme.ThemeColors
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.exin2022.R
import databinding.LayoutCancelReasonBinding

/**
 * The callback is invoked only from the Submit handler, never on Cancel or on dismissal by swipe
 * or back.
 */
class CancelReasonBottomSheet(private val callback: CancelReasonListener) : BottomSheetDialogFragment(), View.OnFocusChangeListener {
    private lateinit var layoutBottomSheetBinding: LayoutCancelReasonBinding
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    private lateinit var bottomSheet: BottomSheetDialog

    private var cancelReason: String = ""



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before onCreateDialog builds the dialog, or the sheet theme
        // would not be applied to it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bottomSheet = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheet.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        val layoutInflater =
            LayoutInflater.from(context)
        layoutBottomSheetBinding = DataBindingUtil.inflate<LayoutCancelReasonBinding>(
            layoutInflater,
            R.layout.layout_cancel_reason_bottom_sheet,
            null,
            false
        )
        bottomSheet.setContentView(layoutBottomSheetBinding.root)
        // The root's parent exists only after setContentView, because the bottom sheet dialog
        // wraps the content in its own container; BottomSheetBehavior.from needs that container.
        val parent = layoutBottomSheetBinding.root.parent as View
        bottomSheetBehavior = BottomSheetBehavior.from(parent)
        val peekHeight =
            resources.getDimension(R.dimen._10dp)
                .toInt()
        val params: ViewGroup.LayoutParams = layoutBottomSheetBinding.relNotch.layoutParams
        params.height = peekHeight
        layoutBottomSheetBinding.relNotch.layoutParams = params
        val height = Resources.getSystem().displayMetrics.heightPixels
        val heightInPixels = Resources.getSystem().displayMetrics.heightPixels / 3
        // PEEK_HEIGHT_AUTO lets the behavior pick its default peek height, and the sheet starts
        // collapsed at that height.
        bottomSheetBehavior.setPeekHeight(BottomSheetBehavior.PEEK_HEIGHT_AUTO)
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)

        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
        layoutBottomSheetBinding.edtCancelReason.onFocusChangeListener = this


        // These defaults stay in use unless the host reports multiskin support. The cast needs the
        // host activity to be a BaseActivity, or it throws ClassCastException.
        var backgroundColor = ContextCompat.getColor(requireContext(), R.color.white)
        var fillColor = ContextCompat.getColor(requireContext(), R.color.color_e0e0e0)
        var strokeColor = ContextCompat.getColor(requireContext(), R.color.color_e0e0e0)

        // set background color
        if ((activity as BaseActivity<*>).isMultiskinSupported()) {
            backgroundColor = ThemeColors.getPrimaryColor(requireContext())
            fillColor = ThemeColors.getAccentColor(requireContext())
            strokeColor = ThemeColors.getPrimaryFontColor(requireContext(), 0)
        }
        CommonUtils2.setViewBackgroundColor(layoutBottomSheetBinding.layoutContent, backgroundColor)
        CommonUtils2.setViewBackgroundColor(layoutBottomSheetBinding.layoutFooter, backgroundColor)

        // Setting the raw input type instead of calling setInputType changes only what the
        // keyboard is told, so the IME shows a Done action without changing how the field itself
        // is configured.
        layoutBottomSheetBinding.edtCancelReason.setImeOptions(EditorInfo.IME_ACTION_DONE)
        layoutBottomSheetBinding.edtCancelReason.setRawInputType(InputType.TYPE_CLASS_TEXT)

        CommonUtils2.setBackgroundStyle(requireContext(), layoutBottomSheetBinding.edtCancelReason, 0)

        // set onclick methods
        layoutBottomSheetBinding.btnCancel.setOnClickListener(View.OnClickListener { dismiss() })

        layoutBottomSheetBinding.btnSubmit.setOnClickListener({
            CommonUtils2.hideKeyboard(activity as BaseActivity<*>)
            // The text is trimmed but not checked, so an empty field sends an empty string to the
            // callback.
            callback.onReasonAdded(layoutBottomSheetBinding.edtCancelReason.text.toString().trim())
            dismiss()
        })

        // On creation an empty field shows 300, and a field that already has text shows its length
        // rather than the remaining count; the watcher below switches to the remaining count on
        // the first edit.
        if (layoutBottomSheetBinding.edtCancelReason.length() > 0) {
            layoutBottomSheetBinding.tvCharCount.setText(
                CommonUtils2.formatIntNumber(
                    layoutBottomSheetBinding.edtCancelReason.text?.length ?: 0
                )
            )
        } else {
            layoutBottomSheetBinding.tvCharCount.setText(CommonUtils2.formatIntNumber(300))
        }

        // Input is capped at 300 characters, so the counter set in onTextChanged runs from 300
        // down to 0. For example, 42 typed characters show 258.
        CommonUtils2.setMaxLength(layoutBottomSheetBinding.edtCancelReason, 300)
        layoutBottomSheetBinding.edtCancelReason.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                layoutBottomSheetBinding.tvCharCount.setText(
                    CommonUtils2.formatIntNumber(
                        300 - layoutBottomSheetBinding.edtCancelReason.length()
                    )
                )
            }

            override fun afterTextChanged(s: Editable) {}
        })

        // This rounded background is set last, after the setBackgroundStyle call above, using the
        // chosen background and stroke colors, a stroke width of 2 and a _12sdp radius.
        layoutBottomSheetBinding.edtCancelReason.setBackground(CommonUtils2.createRoundedBackground(backgroundColor, strokeColor, 2, resources.getDimension(R.dimen._12sdp), 0))

        return bottomSheet
    }

    /**
     * v is force-unwrapped, so a null view throws. In the shown code only edtCancelReason
     * registers this listener. Losing focus does nothing, so style 3 stays once applied.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (v!!.id) {
            R.id.edtCancelReason -> if (hasFocus) {
                CommonUtils2.setBackgroundStyle(requireContext(), layoutBottomSheetBinding.edtCancelReason, 3)
            }
        }
    }

    companion object {
        val TAG: String = CancelReasonBottomSheet::class.java.simpleName
    }

}
