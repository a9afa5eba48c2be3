/*
 * Passes every tag click's position and name straight to the fragment's categoryFilterListener
 * unchanged.
 */
package app.lounge

import app.lounge2.InterestListAdapter

class RoomsCallbackForwarder(val fragment: PeopleFilterFragment) : InterestListAdapter.OnTagClickListener {
    override fun onItemClick(position: Int, name: String) { fragment.categoryFilterListener.onItemClick(position, name) }
}
