/*
 * Shows the fragment's people list and hides the no-data view when invoked with true, and does the
 * reverse for false.
 */
package app.lounge

import android.view.View
import kotlin.jvm.internal.Lambda

class VisibilityToggleLambda(private val fragment: PeopleFilterFragment) : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(animate: Boolean) {
        fragment.fragmentLayoutBinding.peopleList.visibility = if (animate) View.VISIBLE else View.GONE
        fragment.fragmentLayoutBinding.noData.visibility = if (animate) View.GONE else View.VISIBLE
    }
}
