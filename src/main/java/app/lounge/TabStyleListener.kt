/*
 * Styles the custom tab views of a RoomParticipantFragment's TabLayout. The selected tab gets a
 * rounded, accent-filled background with secondary-colored text. A tab that loses selection
 * returns to no background and accent-colored text. Both handlers work only through tvTabTitle
 * inside the tab's custom view, so tabs without a custom view are left unchanged. Any exception
 * during styling is swallowed, and that tab keeps its previous look.
 */
package app.lounge

import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import app.theme.ThemeColors
import com.google.android.material.tabs.TabLayout
import com.torritra.exin2022.R

class TabStyleListener(private val fragment: RoomParticipantFragment) :
    TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tab != null) {
            try {
                val customView = tab.customView
                customView?.let {
                    val tvTabTitle = it.findViewById<TextView>(R.id.tvTabTitle)
                    // The title is looked up by the layout's selected position, not by the tab's
                    // own position. An index outside tabTitles throws and is caught below.
                    val selectedPosition = fragment.binding.tabLayout.selectedTabPosition
                    tvTabTitle.text = fragment.tabTitles[selectedPosition]

                    val fillColor = ThemeColors.resolveColorWithDefaults(
                        fragment.requireContext(),
                        fragment.getString(R.string.ACCENT_COLOR)
                    )
                    val strokeColor = ThemeColors.resolveColorWithDefaults(
                        fragment.requireContext(),
                        fragment.getString(R.string.ACCENT_COLOR)
                    )

                    // GradientDrawable limits the corner radius to half the shorter side, so this
                    // large value gives fully rounded ends.
                    val corner =
                        fragment.contextToPass.resources.getDimension(R.dimen._200sdp)
                    val drawable = GradientDrawable().apply {
                        setColor(fillColor)
                        cornerRadius = corner
                        // With a stroke width of 0 the stroke color is never drawn, so only the
                        // fill shows.
                        setStroke(0, strokeColor)

                        shape = GradientDrawable.RECTANGLE
                    }
                    tvTabTitle.background = drawable
                    tvTabTitle.setTextColor(
                        ThemeColors.resolveColorWithDefaults(
                            fragment.requireContext(),
                            fragment.getString(R.string.SECONDARY_FONT_COLOR)
                        )
                    )
                }
            } catch (ex: Exception) {

            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        if (tab != null) {
            try {
                val customView = tab.customView
                customView?.let {
                    val tvTabTitle = it.findViewById<TextView>(R.id.tvTabTitle)
                    tvTabTitle.background = null
                    // This restores the tab's own text rather than the tabTitles entry used when
                    // it was selected.
                    tvTabTitle.text = tab.text
                    tvTabTitle.setTextColor(
                        ThemeColors.resolveColorWithDefaults(
                            fragment.requireContext(),
                            fragment.getString(R.string.ACCENT_COLOR)
                        )
                    )
                }
            } catch (ex: Exception) {

            }
        }
    }

    /**
     * Reselecting a tab leaves its styling unchanged.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

}
