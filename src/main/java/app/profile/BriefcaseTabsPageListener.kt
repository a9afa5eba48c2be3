package app.profile

import androidx.viewpager.widget.ViewPager

/**
 * The page listener of the profile's tab screens (briefcase, bookmarks). Their tabs follow the
 * pager through setupWithViewPager, so a page change needs nothing more here.
 */
class BriefcaseTabsPageListener : ViewPager.SimpleOnPageChangeListener()
