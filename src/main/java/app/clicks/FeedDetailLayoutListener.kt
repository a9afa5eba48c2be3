/*
 * Records the content layout's height once, after a layout pass, into the shared reference that
 * the activity reads.
 */
package app.clicks

import android.view.ViewTreeObserver
import com.torritra.ui.activity.feed.FeedDetailActivity
import kotlin.jvm.internal.Ref

class FeedDetailLayoutListener(
    val activity: FeedDetailActivity,
    val holder: Ref.ObjectRef<Int?>,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Removing itself first stops later layout passes from running it again.
        activity.binding?.contentLayout?.viewTreeObserver
            ?.removeOnGlobalLayoutListener(this)
        // The !! throws if the binding or the layout is missing.
        holder.element = activity.binding?.contentLayout?.height!!
    }
}
