package app.lounge

import com.google.android.material.tabs.TabLayout

/**
 * A tab listener told the position of the tab that was selected or left, for screens that restyle
 * tabs by index.
 */
abstract class IndexedTabListener : TabLayout.OnTabSelectedListener {
    abstract fun onTabSelected(index: Int)

    abstract fun onTabUnSelected(index: Int)

    override fun onTabSelected(tab: TabLayout.Tab) = onTabSelected(tab.position)

    override fun onTabUnselected(tab: TabLayout.Tab) = onTabUnSelected(tab.position)

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
