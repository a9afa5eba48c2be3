package app.lounge

import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Bottom sheet callback that:
 *
 * - [onSlide]: shrinks the notch view based on the offset, fades the expanded
 *   header in as the sheet rises and fades the collapsed header while hiding.
 * - [onStateChanged]: hides the collapsed header only when the sheet is hidden.
 */
class SheetStateListener(
    private val fragment: AgendaSessionFragment,
    private val notchHeight: Int
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        println("Sliding offset = $slideOffset")
        // BottomSheetBehavior reports offsets from -1 (hidden) through 0 (collapsed) to 1
        // (expanded); this block covers 0 to 1.
        if (0.0 <= slideOffset && slideOffset <= 1.0) {
            fragment.fragmentLayoutBinding.expandedHeader.setAlpha(slideOffset)
            val layout = fragment.fragmentLayoutBinding.relNotch
            val params = layout.layoutParams as ViewGroup.LayoutParams
            // Notch height is (1 - offset) * 2 * notchHeight: offset 0 gives twice notchHeight,
            // 0.5 gives notchHeight, 1 gives 0.
            params.height = ((1 - slideOffset) * 2 * notchHeight).toInt()
            layout.setLayoutParams(params)
        }

        // From -1 to 0 this alpha runs 0 to 1, e.g. -0.25 gives 0.75. Positive offsets are clamped
        // to 1.
        val headerAlpha = slideOffset + 1.0f
        if (headerAlpha <= 1.0f) {
            fragment.fragmentLayoutBinding.collapsedHeader.setAlpha(headerAlpha)
        } else {
            fragment.fragmentLayoutBinding.collapsedHeader.setAlpha(1.0f)
        }
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Only STATE_HIDDEN hides the header; every other state shows it.
        when (newState) {
            BottomSheetBehavior.STATE_HIDDEN -> fragment.fragmentLayoutBinding.collapsedHeader.setVisibility(View.GONE)
            BottomSheetBehavior.STATE_COLLAPSED,
            BottomSheetBehavior.STATE_EXPANDED -> fragment.fragmentLayoutBinding.collapsedHeader.setVisibility(View.VISIBLE)
            else -> fragment.fragmentLayoutBinding.collapsedHeader.setVisibility(View.VISIBLE)
        }
    }
}
