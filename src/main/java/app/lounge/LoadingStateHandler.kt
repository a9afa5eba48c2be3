/*
 * Switches the filter screen between its no-filter layout and the tag list, driven by an emptiness
 * flag; whenever the list is shown, every adapter row is redrawn.
 */
package app.lounge

import android.view.View

class LoadingStateHandler(val fragment: PeopleFilterFragment) : (Boolean) -> Unit {
    override fun invoke(isEmpty: Boolean) {
        fragment.fragmentLayoutBinding.noFilterLayout.visibility = if(isEmpty) View.VISIBLE else View.GONE
        if(isEmpty) fragment.fragmentLayoutBinding.filterRecyclerView.visibility = View.GONE
        else {
            fragment.fragmentLayoutBinding.filterRecyclerView.visibility = View.VISIBLE
            fragment.fragmentLayoutBinding.filterRecyclerView.adapter?.let { it.notifyDataSetChanged() }
        }
    }
}
