/*
 * Forwards bookmark events to BookmarksDelegateFragment.updateBookmarkList with the held fragment,
 * speaker and source tag. It passes true for BOOKMARK_ADDED and false for BOOKMARK_REMOVED, and
 * ignores any other event type.
 */
package app.profile

import com.torritra.models.profile.SpeakerItem
import listeners.AnalyticsTracker

class BookmarkCallback(private val fragment: BookmarksDelegateFragment,
                       private val speakerItem: SpeakerItem?,
                       private val sourceTag: String) : AnalyticsTracker {
    override fun onEvent(eventType: String) {
            when (eventType) {
                "BOOKMARK_ADDED" -> {
                    // The second argument is always null from this callback.
                    BookmarksDelegateFragment.updateBookmarkList(fragment, null,
                        speakerItem,
                        sourceTag,
                        true)
                }
                "BOOKMARK_REMOVED" -> {
                    BookmarksDelegateFragment.updateBookmarkList(fragment, null,
                        speakerItem,
                        sourceTag,
                        false)
                }
            }
    }

}
