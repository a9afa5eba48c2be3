/*
 * Adds the items of a non-empty list to the activity's attachment list; an empty list changes
 * nothing.
 */
package app.clicks

import com.torritra.ui.activity.feed.FeedCreateActivity

class FeedCreateListAppenderB(private val context: FeedCreateActivity) : (List<Any>) -> Unit {
    override fun invoke(list: List<Any>) {
        if (list.isNotEmpty()) {
            context.attachmentList.addAll(list)
        }
    }
}
