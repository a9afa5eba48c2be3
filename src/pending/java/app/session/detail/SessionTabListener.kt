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
 * a and b give the tab's view the accent color and clear its notifier; c sets the primary font
 * color instead.
 */
class SessionTabListener(val activity: SessionDetailActivity): TabLayout.d
{
    override fun a(tab: TabLayout.g?) {
        tab?.let {
            // When e is null nothing happens at all, including the bottom sheet expansion.
            if (it.e != null) {
                // expand the bottom sheet when it is collapsed
                if (activity.bottomSheetBehavior != null && activity.bottomSheetBehavior!!.F == BottomSheetBehavior.STATE_COLLAPSED) {
                    activity.bottomSheetBehavior!!.F(BottomSheetBehavior.STATE_EXPANDED)
                }
                // Results are used without null checks, so every view set as e must contain
                // tvTabTitle, ivTabImage and viewNotifier.
                val tvTabTitle =  it.e.findViewById<TextView>(R.id.tvTabTitle)
                val ivTabImage =  it.e.findViewById<ImageView>(R.id.ivTabImage)
                val viewNotifier =  it.e.findViewById<View>(R.id.viewNotifier)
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

    override fun b(tab: TabLayout.g?) {
        tab?.let {
            if (it.e != null) {
                // expand the bottom sheet when it is collapsed
                if (activity.bottomSheetBehavior != null && activity.bottomSheetBehavior!!.F == BottomSheetBehavior.STATE_COLLAPSED) {
                    activity.bottomSheetBehavior!!.F(BottomSheetBehavior.STATE_EXPANDED)
                }
                val tvTabTitle =  it.e.findViewById<TextView>(R.id.tvTabTitle)
                val ivTabImage =  it.e.findViewById<ImageView>(R.id.ivTabImage)
                val viewNotifier =  it.e.findViewById<View>(R.id.viewNotifier)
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

    override fun c(tab: TabLayout.g?) {
        tab?.let {
            it.e?.let {
                val tvTabTitle =  it.findViewById<TextView>(R.id.tvTabTitle)
                val ivTabImage =  it.findViewById<ImageView>(R.id.ivTabImage)
                val viewNotifier =  it.findViewById<View>(R.id.viewNotifier)
                // Unlike a and b, the title here comes from tab.b rather than tabNames2.
                tvTabTitle.text = tab.b
                tvTabTitle.textSize = 8f
                // Title and icon both take the color resolved for PRIMARY_FONT_COLOR, replacing
                // the accent color set in a and b.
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
