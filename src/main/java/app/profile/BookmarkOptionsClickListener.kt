/*
 * Turns a profile sheet's bookmark events into list updates: "BOOKMARK_ADDED" appends the attendee
 * to the fragment's list and "BOOKMARK_REMOVED" removes it, while any other state is ignored. The
 * speaker argument is always null here.
 */
package app.profile

import listeners.AnalyticsTracker
import com.torritra.models.profile.AttendeeItem

class BookmarkOptionsClickListener (
    private val fragment: BookmarksDelegateFragment,
    private val item: AttendeeItem?,
    private val moduleType: String
): AnalyticsTracker {
    override fun onEvent(state: String) {
        state.let {
            if (it == "BOOKMARK_ADDED")
                BookmarksDelegateFragment.updateBookmarkList(fragment, item, null, moduleType, true)
            else
                if (it == "BOOKMARK_REMOVED")
                    BookmarksDelegateFragment.updateBookmarkList(fragment, item, null, moduleType, false)
        }
    }
}
