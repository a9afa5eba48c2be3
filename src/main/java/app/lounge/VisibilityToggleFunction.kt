package app.lounge

import android.view.View

/**
 * Shows the loading view and hides the content while the flag is true, and the reverse otherwise.
 */
class VisibilityToggleFunction(val fragment: PeopleFilterFragment) :
    (Boolean) -> Unit {

    override fun invoke(booleanValue: Boolean) {
        // The two views always get opposite visibility, so only one of loading and content is
        // shown. GONE also frees the layout space of the hidden view.
        fragment.fragmentLayoutBinding.loadingView.visibility =
            if (booleanValue) View.VISIBLE else View.GONE
        fragment.fragmentLayoutBinding.contentView.visibility =
            if (!booleanValue) View.VISIBLE else View.GONE
    }
}
