/*
 * Builds a bottom sheet dialog that shows an error-info layout, opened partway up the screen. All
 * setup happens in onCreateDialog. It inflates the data-bound layout and installs it as the dialog
 * content. It then takes the sheet behavior from the content's parent, sets the notch height, peek
 * height and collapsed state, and gives the error layout a rounded outlined background.
 */
package app.bottomsheet

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.motion.widget.RoundedDrawable
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.exin2022.R
import databinding.ErrorInfoBottomSheetBinding

class ErrorInfoBottomSheet : BottomSheetDialogFragment() {
    lateinit var binding: ErrorInfoBottomSheetBinding
    lateinit var contextToPass: Context
    lateinit var bottomSheet: BottomSheetDialog
    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    /**
     * Holds the full screen height in pixels, not the peek itself; the peek value is derived from
     * it in onCreateDialog.
     */
    var peekHeight = 0

    companion object {
        val TAG: String = ErrorInfoBottomSheet::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {

        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because BottomSheetDialogFragment builds its dialog as a
        // BottomSheetDialog.
        bottomSheet = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        bottomSheet.window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.error_info_bottom_sheet_layout,
            null,
            false
        )
        bottomSheet.setContentView(binding.root)

        requireActivity()
        contextToPass = requireContext()

        // The binding was inflated with no parent, so a parent exists only after setContentView
        // above. Moving this before that call makes the cast fail on null.
        val parent = binding.root.parent as View
        bottomSheetBehavior = BottomSheetBehavior.from(parent)

        val finalHeight: Int = resources.getDimension(R.dimen._10dp).toInt()
        val layoutParams =
            binding.relNotch.layoutParams

        layoutParams.height = finalHeight
        binding.relNotch.layoutParams = layoutParams

        // Peek at two thirds of the screen height
        peekHeight = Resources.getSystem().displayMetrics.heightPixels
        // Integer division rounds the third down: a 2400 px screen gives 2400 - 800 = 1600 px, and
        // a 2000 px screen gives 2000 - 666 = 1334 px.
        bottomSheetBehavior.peekHeight =
            peekHeight - (Resources.getSystem().displayMetrics.heightPixels / 3)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

        binding.errorInfoLayout.setBackground(
            RoundedDrawable.create(
                0,
                contextToPass.resources.getDimension(R.dimen._100sdp),
                contextToPass.resources.getDimension(R.dimen._1sdp).toInt(),
                ContextCompat.getColor(contextToPass, R.color.color_e0e0e0),
                0
            )
        )

        return bottomSheet
    }
}
