/*
 * Shows a bottom sheet that asks the user to confirm deleting a product and reports a confirmed
 * delete to the FilterFragment held in listener. onCreateDialog inflates the layout, sizes the
 * sheet, attaches a drag callback and routes both buttons to onClick. onClick either only closes
 * the sheet or closes it and calls onDeleteConfirmed(true). The window is dimmed while the sheet
 * is collapsed or moving, and the dim is cleared when it is fully expanded, cancelled or
 * dismissed.
 */
package exhibitor.sheets

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.exin2022.R
import databinding.FragmentExhibitorCentralDeleteProductBootmSheetBinding
import filter.FilterFragment

class DeleteProductSheet() : BottomSheetDialogFragment(),
    View.OnClickListener {

    companion object {
        val TAG = DeleteProductSheet::class.java.simpleName
    }

    private lateinit var binding: FragmentExhibitorCentralDeleteProductBootmSheetBinding
    /**
     * The caller sets this before showing the sheet; while it is null, pressing delete only closes
     * the sheet.
     */
    var listener : FilterFragment ?= null

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>


    override fun onCancel(dialog: DialogInterface) {
        // Removes the dim added in onCreateDialog so it does not stay on the window after a
        // cancel.
        this.dialog!!.window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        super.onCancel(dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        this.dialog!!.window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        super.onDismiss(dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.fragment_exhibitor_central_delete_product_bootm_sheet,
            null,
            false
        )
        dialog.setContentView(binding.root)

        // The inflated root's parent is the container that BottomSheetDialog wraps content in, and
        // that container's behavior controls peek, state and drag.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.root.parent as View)

        val layoutparams =
            binding.relNotch.layoutParams as ViewGroup.LayoutParams

        val defaultNotchHeight =
            resources.getDimension(R.dimen._10dp).toInt()
        layoutparams.height = defaultNotchHeight
        binding.relNotch.layoutParams = layoutparams

        val displaymetrics = binding.relNotch.resources.displayMetrics
        val screenHeight = displaymetrics.heightPixels
        // With both metrics reporting 1800 px, the peek height is 1800 - 600 = 1200 px, so the
        // collapsed sheet covers two thirds of the screen.
        val peekHeight = screenHeight - Resources.getSystem().displayMetrics.heightPixels / 3

        bottomSheetBehavior.setPeekHeight(peekHeight)

        // Without this, short content could make the collapsed sheet shorter than its peek height.
        binding.root.minimumHeight = peekHeight

        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)

        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

            override fun onStateChanged(bottomSheetDialogView: View, newState: Int) {

                // The window is dimmed in every state except fully expanded.
                if (BottomSheetBehavior.STATE_EXPANDED == newState) {
                    dialog.window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                } else {
                    dialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                }

                // Dragging the sheet fully down hides it, and dismiss() also removes the fragment.
                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    dismiss()
                }
            }

            override fun onSlide(
                bottomSheet: View,
                sheetVisibleHeight: Float
            ) {
                // The offset runs from -1 (hidden) through 0 (collapsed) to 1 (expanded), and only
                // the 0 to 1 range is handled. With a 30 px notch, an offset of 0.5 gives header
                // alpha 0.5 and a 15 px notch, and an offset of 1 gives a fully opaque header and
                // a 0 px notch.
                if (sheetVisibleHeight >= 0 && sheetVisibleHeight <= 1) {

                    binding.bottomSheetHeader.alpha = sheetVisibleHeight

                    // The notch shrinks as the sheet is dragged open
                    val layoutParams = binding.relNotch.layoutParams
                    layoutParams.height =
                        (defaultNotchHeight * (1 - sheetVisibleHeight)).toInt()
                    binding.relNotch.layoutParams = layoutParams
                }

            }

        })


        binding.llDelete.setOnClickListener(this)
        binding.llCancel.setOnClickListener(this)

        return dialog
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.llCancel -> {
                this.dismiss()
            }
            R.id.llDelete -> {
                // The sheet is closed before the listener is told, so the confirmation arrives
                // after dismissal has begun.
                this.dismiss()
                listener?.onDeleteConfirmed(true)
            }
        }
    }

}
