/*
 * Keeps the custom tab title views in step with selection: a newly selected tab shows the entry of
 * fragment.tabTitles at the layout's selected position, and a deselected tab gets its own tab text
 * back.
 */
package weldetec

import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.torritra.exin2022.R

class TabSelectedListener(val tabLayout: TabLayout, val fragment: WeldeTecFragment) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Throws if a tab has no custom view. WeldeTecFragment gives every tab one.
        val tabView = tab!!.customView as View
        // TabLayout records the new selection before calling onTabSelected, so the selected
        // position is this tab's.
        val textView = tabView.findViewById<View>(R.id.tvTabWeldeTecTitle) as TextView
        textView.setText(fragment.tabTitles[tabLayout.getSelectedTabPosition()])
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        val tabView = tab!!.customView as View
        val textView = tabView.findViewById<View>(R.id.tvTabWeldeTecTitle) as TextView
        textView.text = tab.text
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
