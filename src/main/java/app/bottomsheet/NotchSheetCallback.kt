/*
 * Slide and state callback for a SpeakerProfileSheet. While the sheet moves between collapsed and
 * expanded, it fades fadeView in and shrinks relNotch. On any state change it passes
 * FLAG_DIM_BEHIND to clearWindowFlags when the state is expanded and to addWindowFlags otherwise,
 * and it dismisses the sheet when hidden.
 */
package app.bottomsheet

import android.view.View
import android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
import com.google.android.material.bottomsheet.BottomSheetDialog

class NotchSheetCallback(
    val dialog: BottomSheetDialog,
    val sheet: SpeakerProfileSheet,
    val notchHeight: Int
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // With notchHeight 40 and offset 0.25, alpha becomes 0.25 and the notch 30; offsets
        // outside 0..1 leave both unchanged.
        if (slideOffset in 0.0..1.0) {
            sheet.binding.fadeView.alpha = slideOffset
            val f1 = 1 - slideOffset
            sheet.binding.relNotch.layoutParams = sheet.binding.relNotch.layoutParams.apply {
                height = (notchHeight * f1).toInt()
            }
        }
    }

    override fun onStateChanged(bottomSheetDialogView: View, newState: Int) {
        if (STATE_EXPANDED == newState) {
            clearWindowFlags(dialog, FLAG_DIM_BEHIND)
        } else {
            addWindowFlags(dialog, FLAG_DIM_BEHIND)
        }
        if (STATE_HIDDEN == newState) {
            sheet.dismiss()
        }
    }
}
