/*
 * Turns the profile sheet's tracked events into list changes: "BOOKMARK_ADDED" adds and
 * "BOOKMARK_REMOVED" removes the tapped item, and other values are ignored.
 */
package app.profile

import analytics.AnalyticsTracker
import com.torritra.models.profile.ExhibitorItem

class BookmarkOptionsListener(
    private val fragment: BookMarksBoothTabFragment,
    private val item: ExhibitorItem?,
) : AnalyticsTracker {
    override fun track(value: String) {
        if (value == "BOOKMARK_ADDED") {
            BookMarksBoothTabFragment.updateBookmarkState(fragment, item, true)
        } else if (value == "BOOKMARK_REMOVED") {
            BookMarksBoothTabFragment.updateBookmarkState(fragment, item, false)
        }
    }
}
