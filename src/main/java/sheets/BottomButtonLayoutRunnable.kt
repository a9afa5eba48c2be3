package sheets

import com.torritra.exin2022.R
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.bottomsheet.TimeSelectionBottomSheet
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Run once the time sheet's bottom button bar, pinned to the sheet's container, has been laid
 * out: the sheet's coordinator layout gets a bottom margin of the bar's height, so the bar does
 * not cover the sheet's content. Its Apply hands the chosen time on; Reset all closes the sheet.
 */
class BottomButtonLayoutRunnable(
    private val coordinatorLayout: CoordinatorLayout?,
    private val bar: View,
    private val timeSheet: TimeSelectionBottomSheet,
    private val container: FrameLayout?,
    private val dialog: BottomSheetDialog
) : Runnable {
    override fun run() {
        val layout = coordinatorLayout ?: return
        val params = layout.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.bottomMargin = bar.measuredHeight
        layout.layoutParams = params
        container?.requestLayout()
        bar.findViewById<View>(R.id.llApply).setOnClickListener { timeSheet.applySelection() }
        bar.findViewById<View>(R.id.llResetAll).setOnClickListener { dialog.dismiss() }
    }
}
