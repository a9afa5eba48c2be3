/*
 * A Boolean callback for the people filter screen: true shows only the loading layout and false
 * shows only the content, so exactly one is visible.
 */
package app.lounge

import android.view.View

class VisibilityToggle(private val owner: PeopleFilterFragment) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        with(owner.fragmentLayoutBinding) {
            layoutLoading.visibility = if (value) View.VISIBLE else View.GONE
            layoutContent.visibility = if (!value) View.VISIBLE else View.GONE
        }
    }
}
