/*
 * Reacts to the profile bottom sheet's state changes. When the sheet collapses it resets the
 * styling of the fragment's tab strip, and when it is hidden it dismisses the owning fragment.
 * Every call reads the fragment's binding and context, so it depends on them being set.
 */
package app.dorterex

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import app.theme.ThemeColors
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.torritra.exin2022.R

/**
 * Holds no state except the fragment reference; onSlide does nothing, so only settled states have
 * an effect.
 */
class BoothSheetStateCallback(private val fragment: DorteRexViewProfileBottomSheetFragment) : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheetDialogView: View, newState: Int) {
            // 4 is BottomSheetBehavior.STATE_COLLAPSED; if the pager has no adapter or no pages,
            // nothing is reset.
            if (4 == newState) {
                val adapter: PagerAdapter
                if (null != fragment.binding.layoutTabs.viewPager.adapter) {
                    adapter = fragment.binding.layoutTabs.viewPager.adapter!!
                    val count = adapter.count
                    if (count > 0) {
                        // The loop runs over the pager's page count, not the tab count. So every
                        // index below that count needs a tab with a custom view holding
                        // tvTabTitle, ivTabImage and viewNotifier, or the !! and the lookups fail.
                        for (i in 0 until count) {
                            // On collapse every tab goes back to the primary font colour and loses its notifier dot
                            val tab = fragment.binding.layoutTabs.tabLayout.getTabAt(i)!!
                            val view = tab.customView!!
                            val tvTitle = view.findViewById<TextView>(R.id.tvTabTitle)
                            val ivTabImage = view.findViewById<ImageView>(R.id.ivTabImage)
                            val viewNotifier = view.findViewById<View>(R.id.viewNotifier)

                            // The colour is resolved again from the theme key for each tab and for
                            // both the title and the icon tint, so both always match.
                            tvTitle.setTextColor(
                                ThemeColors.resolveColorWithDefaults(
                                    fragment.contextToPass,
                                    fragment.getString(R.string.PRIMARY_FONT_COLOR),
                                )
                            )
                            ivTabImage.setColorFilter(
                                ThemeColors.resolveColorWithDefaults(
                                    fragment.contextToPass,
                                    fragment.getString(R.string.PRIMARY_FONT_COLOR),
                                )
                            )

                            if (viewNotifier.getVisibility() == View.VISIBLE) {
                                viewNotifier.setVisibility(View.GONE)
                            }
                        }
                    }
                }
            }

            // 5 is STATE_HIDDEN: swiping the sheet away closes the whole dialog fragment, not just
            // the sheet.
            if (5 == newState) {
                fragment.dismiss()
            }
        }

        override fun onSlide(bottomSheetDialogView: View, slideOffset: Float) {}
    }
