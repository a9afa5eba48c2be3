package app.session.detail

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.theme.ThemeColors
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.torritra.exin2022.R
import com.torritra.ui.activity.session.SessionDetailActivity

/**
 * Reselect and select give the tab's view the accent color and clear its notifier; unselect sets the primary font
 * color instead.
 */
class SessionTabListener(val activity: SessionDetailActivity): TabLayout.OnTabSelectedListener
{
    override fun onTabReselected(tab: TabLayout.Tab?) {
        tab?.let {
            // When customView is null nothing happens at all, including the bottom sheet expansion.
            if (it.customView != null) {
                // expand the bottom sheet when it is collapsed
                if (activity.bottomSheetBehavior != null && activity.bottomSheetBehavior!!.state == BottomSheetBehavior.STATE_COLLAPSED) {
                    activity.bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_EXPANDED)
                }
                // Results are used without null checks, so every view set as e must contain
                // tvTabTitle, ivTabImage and viewNotifier.
                val tvTabTitle =  it.customView!!.findViewById<TextView>(R.id.tvTabTitle)
                val ivTabImage =  it.customView!!.findViewById<ImageView>(R.id.ivTabImage)
                val viewNotifier =  it.customView!!.findViewById<View>(R.id.viewNotifier)
                // The title is indexed by the layout's selectedTabPosition, not by this tab, so
                // tabNames2 needs an entry for every position that can be selected.
                tvTabTitle.text = activity.tabNames2.get(activity.binding.tabContainer.tabLayout.selectedTabPosition)
                tvTabTitle.textSize = 8f
                tvTabTitle.setTextColor(ThemeColors.getAccentColor(activity))

                ivTabImage.setColorFilter(
                    ThemeColors.getAccentColor(activity)
                )
                // Opening a tab clears its notifier dot.
                if (viewNotifier.visibility == View.VISIBLE) {
                    viewNotifier.visibility = View.GONE
                }
            }
        }

    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let {
            if (it.customView != null) {
                // expand the bottom sheet when it is collapsed
                if (activity.bottomSheetBehavior != null && activity.bottomSheetBehavior!!.state == BottomSheetBehavior.STATE_COLLAPSED) {
                    activity.bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_EXPANDED)
                }
                val tvTabTitle =  it.customView!!.findViewById<TextView>(R.id.tvTabTitle)
                val ivTabImage =  it.customView!!.findViewById<ImageView>(R.id.ivTabImage)
                val viewNotifier =  it.customView!!.findViewById<View>(R.id.viewNotifier)
                tvTabTitle.text = activity.tabNames2.get(activity.binding.tabContainer.tabLayout.selectedTabPosition)
                tvTabTitle.textSize = 8f
                tvTabTitle.setTextColor(ThemeColors.getAccentColor(activity))

                ivTabImage.setColorFilter(
                    ThemeColors.getAccentColor(activity)
                )
                if (viewNotifier.visibility == View.VISIBLE) {
                    viewNotifier.visibility = View.GONE
                }

            }
        }

    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.let {
            it.customView?.let {
                val tvTabTitle =  it.findViewById<TextView>(R.id.tvTabTitle)
                val ivTabImage =  it.findViewById<ImageView>(R.id.ivTabImage)
                val viewNotifier =  it.findViewById<View>(R.id.viewNotifier)
                // Unlike reselect and select, the title here comes from tab.text rather than tabNames2.
                tvTabTitle.text = tab.text
                tvTabTitle.textSize = 8f
                // Title and icon both take the color resolved for PRIMARY_FONT_COLOR, replacing
                // the accent color set on reselect and select.
                tvTabTitle.setTextColor(ThemeColors.resolveColorWithDefaults(
                    activity,
                    activity.getString(R.string.PRIMARY_FONT_COLOR)))
                ivTabImage.setColorFilter(
                    ThemeColors.resolveColorWithDefaults(activity,
                        activity.getString(R.string.PRIMARY_FONT_COLOR))
                )
                if (viewNotifier.visibility == View.VISIBLE) {
                    viewNotifier.visibility = View.GONE
                }
                if (viewNotifier.visibility == View.VISIBLE) {
                    viewNotifier.visibility = View.GONE
                }
            }
        }
    }
}
