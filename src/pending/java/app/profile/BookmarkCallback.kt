package app.profile

import com.torritra.models.profile.SpeakerItem
import callbacks.AnalyticsTracker

class BookmarkCallback(private val fragment: BookmarksDelegateFragment,
                       private val speakerItem: SpeakerItem,
                       private val sourceTag: String) : AnalyticsTracker {
    /**
     * Only the two listed strings act; any other value, including null, is ignored. Added maps to
     * true and removed to false for this speaker.
     */
    override fun onBookmarkEvent(eventType: Any?) {
            when (eventType) {
                "BOOKMARK_ADDED" -> {
                    fragment.updateBookmarkList(null,
                        speakerItem,
                        sourceTag,
                        true)
                }
                "BOOKMARK_REMOVED" -> {
                    fragment.updateBookmarkList(null,
                        speakerItem,
                        sourceTag,
                        false)
                }
            }
    }

}
