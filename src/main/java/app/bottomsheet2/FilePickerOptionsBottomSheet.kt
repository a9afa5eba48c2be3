/*
 * Shows a dimmed bottom sheet with camera, gallery, document and cancel rows, and reports the
 * chosen row to an optional listener as a string. onCreateDialog builds the dialog, inflates the
 * layout, sizes the notch, sets the collapsed peek height and sends each row's clicks to onClick.
 * onClick notifies the listener and then closes the sheet. The lateinit fields are assigned only
 * inside onCreateDialog, so reading them before that throws.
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
import databinding.FragmentFilePickerOptionsBottomSheetBinding

class FilePickerOptionsBottomSheet : BottomSheetDialogFragment(), View.OnClickListener {

    companion object {

        val TAG = FilePickerOptionsBottomSheet::class.java.simpleName

    }

    lateinit var bottomSheet: BottomSheetDialog
    /**
     * The caller sets this before a row is tapped; while it is null, taps still close the sheet
     * but report nothing.
     */
    var listener: AnalyticsTracker? = null
    lateinit var layoutBottomSheetBinding: FragmentFilePickerOptionsBottomSheetBinding
    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        bottomSheet = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Dims the screen behind the sheet; the !! throws if the dialog has no window.
        bottomSheet.window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        layoutBottomSheetBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.fragment_file_picker_options_bottom_sheet,
            null,
            false
        )
        bottomSheet.setContentView(layoutBottomSheetBinding.root)
        // The dialog wraps the inflated root in its sheet container, so the behavior is looked up
        // on the root's parent, which exists only after setContentView.
        val mBehavior = BottomSheetBehavior.from(layoutBottomSheetBinding.root.parent as View)
        bottomSheetBehavior = mBehavior
        val dpValue10 = resources.getDimension(R.dimen._10dp).toInt()

        layoutBottomSheetBinding.relNotch.apply {
            val params = layoutParams as ViewGroup.LayoutParams
            params.height = dpValue10
            layoutParams = params
        }.let { view ->
            val displayMetrics = view.context.resources.displayMetrics
            // Division binds before subtraction: with 2400 px in both metrics the peek height is
            // 2400 - 800 = 1600 px.
            val heightDiff: Int =
                displayMetrics.heightPixels - Resources.getSystem().displayMetrics.heightPixels / 3
            bottomSheetBehavior.apply {
                peekHeight = heightDiff
                state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }

        layoutBottomSheetBinding.linCamera.setOnClickListener(this)

        layoutBottomSheetBinding.linGallery.setOnClickListener(this)

        layoutBottomSheetBinding.linDocument.setOnClickListener(this)

        layoutBottomSheetBinding.linCancel.setOnClickListener(this)

        return bottomSheet

    }

    override fun onClick(v: View?) {

            // Each option row sends a fixed string and then dismisses; Cancel only dismisses, and
            // any other id, including a null view, does nothing.
            when (v?.id) {

                R.id.linCamera -> {
                    listener?.onOptionSelected("Camera")
                    dismiss()
                }

                R.id.linGallery -> {
                    listener?.onOptionSelected("Gallery")
                    dismiss()
                }


                R.id.linDocument -> {
                    listener?.onOptionSelected("Document")
                    dismiss()
                }

                R.id.linCancel -> {
                    dismiss()
                }
        }
    }

}
