/*
 * Passes each tag click, with its position and value unchanged, to the host's
 * categoryFilterListener, the same target that ChildCallbackAdapter uses.
 */
package app.lounge

import app.lounge2.InterestListAdapter

class ChildCallbackAdapter2(private val host: PeopleFilterFragment) : InterestListAdapter.OnTagClickListener {

    override fun onItemClick(position: Int, tagVal: String) {
        host.categoryFilterListener.onItemClick(position, tagVal)
    }

}
