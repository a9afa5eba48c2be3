/*
 * Links the main bottom sheet's drag and state changes to the rest of the screen. While the sheet
 * is dragged, onSlide sets the dim overlay, the notch spacer and the opacity of the toolbar and
 * header logo from the slide offset. When the sheet settles, onStateChanged sets toolbar and logo
 * visibility and runs a short colour animation between the theme primary colour and a darkened
 * copy of it. The activity flags skipNextSheetAnimation and isLogoOnly steer this.
 */
package app.navigate

import android.animation.ValueAnimator
import android.graphics.Color
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.torritra.ui.activity.main.MainActivity
import app.ui.ToolbarColorAnimator as WindowColorUpdateListener
import app.theme.ThemeColors
import kotlin.math.max

/**
 * notchHeight is the base height in pixels for relNotch. The spacer runs from twice this value
 * when collapsed down to zero when expanded.
 */
class MainSheetCallback(val activity: MainActivity, val notchHeight: Int) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        val binding = activity.binding

        // Offsets 0..1 run from collapsed to expanded; the dim overlay takes touches only above 0.
        // Negative offsets, toward hidden, leave the dim overlay and the notch untouched.
        if (slideOffset in 0.0..1.0) {
            binding.dimOverlay.alpha = slideOffset
            binding.dimOverlay.visibility = if (slideOffset > 0) View.VISIBLE else View.GONE
            val notchHeight = notchHeight
            val params = binding.relNotch.layoutParams
            // Example: with notchHeight 24, an offset of 0.25 gives 0.75 * 2 * 24 = 36, and an
            // offset of 1 gives 0. toInt drops any fraction.
            params.height = ((1 - slideOffset) * 2 * notchHeight).toInt()
            binding.relNotch.layoutParams = params
        }

        // At offsets of 0 or below, the toolbar and logo fade with the sheet: -0.4 gives alpha
        // 0.6, and -1 (fully hidden) gives 0. Any positive offset keeps them opaque.
        if (slideOffset + 1 <= 1f) {
            binding.toolbarLayout.alpha = slideOffset + 1
            activity.binding.layoutMain.layoutHeader.headerLogo.alpha = slideOffset + 1
        } else {
            binding.toolbarLayout.alpha = 1f
            activity.binding.layoutMain.layoutHeader.headerLogo.alpha = 1f
        }
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        val binding = activity.binding
        when (newState) {
            // The darkened colour keeps the primary alpha and halves each channel, truncated. A
            // primary with alpha 255, red 200, green 101 and blue 50 becomes 255, 100, 50, 25.
            BottomSheetBehavior.STATE_EXPANDED -> {
                // fade from the half-darkened theme colour back to the theme colour
                val startColor = Color.argb(
                    Color.alpha(ThemeColors.getPrimaryColor(activity)),
                    max(
                        (Color.red(ThemeColors.getPrimaryColor(activity)) * 0.5f).toInt(),
                        0
                    ),
                    max(
                        (Color.green(ThemeColors.getPrimaryColor(activity)) * 0.5f).toInt(),
                        0
                    ),
                    max(
                        (Color.blue(ThemeColors.getPrimaryColor(activity)) * 0.5f).toInt(),
                        0
                    )
                )
                val endColor = ThemeColors.getPrimaryColor(activity)
                // The animator only supplies a 0-to-1 fraction over 150 ms. The update listener
                // holds the two colours and the activity window and is called on each animation
                // frame.
                val animator = ValueAnimator.ofFloat(0f, 1f)
                animator.addUpdateListener(WindowColorUpdateListener(startColor, endColor, activity.window, null))
                animator.setDuration(150L).start()
                binding.toolbarLayout.visibility = View.VISIBLE
                if (activity.isLogoOnly) {
                    activity.binding.layoutMain.layoutHeader.headerLogo.visibility = View.VISIBLE
                } else {
                    activity.binding.layoutMain.layoutHeader.headerLogo.visibility = View.GONE
                }
            }
            BottomSheetBehavior.STATE_COLLAPSED -> {
                // When the activity has set skipNextSheetAnimation, this collapse gets no fade and
                // the flag is reset, so the next collapse fades again.
                if (!activity.skipNextSheetAnimation) {
                    // fade from the theme colour to the half-darkened theme colour
                    val startColor = ThemeColors.getPrimaryColor(activity)
                    val endColor = Color.argb(
                        Color.alpha(ThemeColors.getPrimaryColor(activity)),
                        max((Color.red(ThemeColors.getPrimaryColor(activity)) * 0.5f).toInt(), 0),
                        max((Color.green(ThemeColors.getPrimaryColor(activity)) * 0.5f).toInt(), 0),
                        max((Color.blue(ThemeColors.getPrimaryColor(activity)) * 0.5f).toInt(), 0)
                    )
                    val animator = ValueAnimator.ofFloat(0f, 1f)
                    animator.addUpdateListener(WindowColorUpdateListener(startColor, endColor, activity.window, null))
                    animator.setDuration(150L).start()
                } else {
                    activity.skipNextSheetAnimation = false
                }
                // Visibility is set whether or not the fade ran, so a skipped animation still
                // restores the toolbar and logo.
                binding.toolbarLayout.visibility = View.VISIBLE
                if (activity.isLogoOnly) {
                    activity.binding.layoutMain.layoutHeader.headerLogo.visibility = View.VISIBLE
                } else {
                    activity.binding.layoutMain.layoutHeader.headerLogo.visibility = View.GONE
                }
            }
            // Hiding the sheet hides the toolbar and logo and runs the same darkened-to-primary
            // fade as on expand.
            BottomSheetBehavior.STATE_HIDDEN -> {
                binding.toolbarLayout.visibility = View.GONE
                activity.binding.layoutMain.layoutHeader.headerLogo.visibility = View.GONE
                val startColor = Color.argb(
                    Color.alpha(ThemeColors.getPrimaryColor(activity)),
                    max(
                        (Color.red(ThemeColors.getPrimaryColor(activity)) * 0.5f).toInt(),
                        0
                    ),
                    max(
                        (Color.green(ThemeColors.getPrimaryColor(activity)) * 0.5f).toInt(),
                        0
                    ),
                    max(
                        (Color.blue(ThemeColors.getPrimaryColor(activity)) * 0.5f).toInt(),
                        0
                    )
                )
                val endColor = ThemeColors.getPrimaryColor(activity)
                val animator = ValueAnimator.ofFloat(0f, 1f)
                animator.addUpdateListener(WindowColorUpdateListener(startColor, endColor, activity.window, null))
                animator.setDuration(150L).start()
            }
            else -> {
                // Other states, such as dragging or settling, only restore the toolbar and choose
                // logo visibility. No colour animation starts here.
                binding.toolbarLayout.visibility = View.VISIBLE
                if (activity.isLogoOnly)
                    activity.binding.layoutMain.layoutHeader.headerLogo.visibility = View.VISIBLE
                else activity.binding.layoutMain.layoutHeader.headerLogo.visibility = View.GONE
            }
        }
    }
}
