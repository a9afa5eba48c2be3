/*
 * Adds a bottom-pinned Apply and Reset All bar to a FilterBottomSheetFragment's dialog when the
 * dialog is shown. The bar is inflated through the fragment's bottomSheet, its Apply label is
 * title-cased, and both buttons call the fragment's listener before dismissing the fragment. After
 * adding the bar, it queues a LayoutMarginRunnable that receives the coordinator, the bar and the
 * container.
 */
package app.bottomsheet

import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torritra.exin2022.R

class FilterShowListener(val fragment: FilterBottomSheetFragment) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        val dialog = di as BottomSheetDialog
        val bottomSheet = dialog.findViewById<CoordinatorLayout>(R.id.coordinator)
        val parentLayout = dialog.findViewById<FrameLayout>(R.id.container)
        val bottomSheetDivider =
            fragment.bottomSheet.layoutInflater.inflate(R.layout.layout_filter_bottom_button, null)
        val llApply = bottomSheetDivider.findViewById<LinearLayout>(R.id.llApply)
        val llResetAll = bottomSheetDivider.findViewById<LinearLayout>(R.id.llResetAll)
        val tvApply: TextView = bottomSheetDivider.findViewById(R.id.tvApply)
        val apply: String = fragment.requireContext().getString(R.string.APPLY)
        // Each space-separated word is lowercased, then its first letter is upper-cased, so "APPLY
        // NOW" becomes "Apply Now".
        val words = apply.split(" ")
        val wordsWithCapitalizedFirstChar: List<String> =
            words.map { it.lowercase().capitalize() }
        val formattedText: String =
            wordsWithCapitalizedFirstChar.joinToString(" ")
        tvApply.text = formattedText
        llApply.setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                fragment.listener?.applyFilter()
                fragment.dismiss()
            }
        })
        llResetAll.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                fragment.listener?.resetAllFilter()
                fragment.dismiss()
            }
        })
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Gravity.BOTTOM keeps the bar at the foot of the container, at full width and its own
        // height.
        layoutParams.gravity = Gravity.BOTTOM
        bottomSheetDivider.layoutParams = layoutParams
        // The container must exist in the dialog; a missing R.id.container throws here.
        parentLayout!!.addView(bottomSheetDivider)
        // post queues the runnable on the bar's thread, so it runs after onShow returns and the
        // bar has been added.
        bottomSheetDivider.post(LayoutMarginRunnable(bottomSheet, bottomSheetDivider, parentLayout, 0))
    }
}
