/*
 * Restyles the custom view of each QnaFragment tab as the selection moves. The selected tab gets a
 * rounded drawable in the accent colour and secondary-colour text, while the unselected one loses
 * its background and shows accent text. Colours are resolved on every call through ThemeColors
 * from the resource names ACCENT_COLOR and SECONDARY_FONT_COLOR. Null tabs and tabs without a
 * custom view are skipped.
 */
package app.lounge

import android.widget.TextView
import androidx.constraintlayout.motion.widget.RoundedDrawable
import app.theme.ThemeColors
import com.google.android.material.tabs.TabLayout
import com.torritra.exin2022.R

/**
 * Tab listener that styles each tab label with the ACCENT_COLOR and
 * SECONDARY_FONT_COLOR theme colours.
 */
class TabSelectionListener(
    private val fragment: QnaFragment
) : TabLayout.OnTabSelectedListener {

    /* Selected tab: accent background, secondary font colour */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tab != null) {
            val view = tab.customView
            if (view != null) {
                // The custom view must contain tvTabTitle; findViewById returns null otherwise,
                // and the setText call below then fails.
                val textView = view.findViewById<TextView>(R.id.tvTabTitle)
                // The label comes from tabTitles at the selected position, while the unselected
                // branch takes tab.text.
                textView.setText(fragment.tabTitles[fragment.binding.tabLayout.selectedTabPosition])
                val accent = ThemeColors.resolveColorWithDefaults(
                    fragment.requireContext(), fragment.getString(R.string.ACCENT_COLOR)
                )
                val accentOutline = ThemeColors.resolveColorWithDefaults(
                    fragment.requireContext(), fragment.getString(R.string.ACCENT_COLOR)
                )
                // The drawable takes the accent colour twice, along with the _200sdp dimension
                // read through contextToPass.
                val bg = RoundedDrawable.create(
                    accent, fragment.contextToPass.resources.getDimension(R.dimen._200sdp), 0,
                    accentOutline, 0
                )
                textView.setBackground(bg)

                val secondaryFont = ThemeColors.resolveColorWithDefaults(
                    fragment.requireContext(), fragment.getString(R.string.SECONDARY_FONT_COLOR)
                )
                textView.setTextColor(secondaryFont)
            }
        }
    }

    /* Unselected tab: no background, accent text colour */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        if (tab != null) {
            val view = tab.customView
            if (view != null) {
                val textView = view.findViewById<TextView>(R.id.tvTabTitle)
                textView.setBackground(null)
                // Restores the tab's own text as its label.
                textView.setText(tab.text)
                val accent = ThemeColors.resolveColorWithDefaults(
                    fragment.requireContext(), fragment.getString(R.string.ACCENT_COLOR)
                )
                textView.setTextColor(accent)
            }
        }
    }

    /**
     * Reselecting keeps the current styling.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) { /* no-op */ }
}
