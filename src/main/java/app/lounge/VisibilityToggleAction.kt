/*
 * Takes a Boolean: true shows the empty-state view and hides the content view, and false does the
 * reverse. A non-Boolean argument throws ClassCastException.
 */
package app.lounge

import android.view.View
import kotlin.jvm.internal.Lambda

class VisibilityToggleAction(private val host: PeopleFilterFragment) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        host.fragmentLayoutBinding.emptyStateView.visibility = if (p1 as Boolean) View.VISIBLE else View.GONE
        host.fragmentLayoutBinding.contentView.visibility = if (p1) View.GONE else View.VISIBLE
    }

}
