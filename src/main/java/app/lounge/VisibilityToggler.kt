package app.lounge

import android.view.View
import kotlin.jvm.internal.Lambda

/**
 * Called with a Boolean [state]: shows the content layout when true and the
 * placeholder layout when false.
 */
class VisibilityToggler(
    private val fragment: PeopleFilterFragment
) : Lambda<Unit>(1), Function1<Boolean, Unit> {
    /**
     * After each call exactly one of the two layouts is VISIBLE and the other GONE.
     */
    override fun invoke(state: Boolean) {
        fragment.fragmentLayoutBinding.contentLayout.setVisibility(if (state) View.VISIBLE else View.GONE)
        fragment.fragmentLayoutBinding.placeholderLayout.setVisibility(if (!state) View.VISIBLE else View.GONE)
    }
}
