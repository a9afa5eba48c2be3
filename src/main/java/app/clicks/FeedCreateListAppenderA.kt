/*
 * Adds the items of a non-empty list to the activity's media list; an empty list changes nothing.
 */
package app.clicks

import com.torritra.ui.activity.feed.FeedCreateActivity

class FeedCreateListAppenderA(private val activity: FeedCreateActivity) : (List<Any>) -> Unit {
    override fun invoke(list: List<Any>) {
        if (list.isNotEmpty()) {
            activity.mediaList.addAll(list)
        }
    }
}
