package dorterex

import androidx.viewpager2.widget.ViewPager2

class BoothPageChangeListener(private val booth: DorteRexFragment2) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    /**
     * Clears the host's lists and refills them from the newly selected tab. The cast throws if
     * that tab does not hold a DorteRexFragment.
     */
    override fun onPageSelected(position: Int) {
        booth.currentPosition = position

        booth.categoryNames.clear()
        booth.subsectionNames.clear()
        booth.categories.clear()
        booth.tags.clear()
        booth.tabTitles.clear()
        booth.tabIds.clear()

        val fragment = booth.tabs[booth.currentPosition].fragment as DorteRexFragment
        booth.tabIds.addAll(fragment.selectedCategoryTitles)
        booth.categories.addAll(fragment.updateCategorySelection())

        booth.tabTitles.addAll(fragment.selectedTagTitles)
        booth.tags.addAll(fragment.updateTagSelection())

        // Badge shows selected categories plus selected tags, for example 2 + 1 = 3.
        val size = booth.tabIds.size + booth.tabTitles.size
        booth.updateBadge(size)
    }
}
