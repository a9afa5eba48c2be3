/*
 * Passes each tag click, with its position and value unchanged, to the host fragment's
 * categoryFilterListener.
 */
package app.lounge

import app.lounge2.InterestListAdapter

class ChildCallbackAdapter(private val host: PeopleFilterFragment) : InterestListAdapter.OnTagClickListener {

    override fun onItemClick(position: Int, tagVal: String) {
        host.categoryFilterListener.onItemClick(position, tagVal)
    }

}
