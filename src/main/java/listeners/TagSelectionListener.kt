package listeners

import com.torritra.models.feeds.Tags

/**
 * Told which feed filter tags are now chosen, and when the filter was cleared (true) so the feed
 * reloads unfiltered.
 */
interface TagSelectionListener {
    fun onTagsChanged(tagSelectedList: ArrayList<Tags>)

    fun onFilterEnabledChanged(isEnabled: Boolean)
}
