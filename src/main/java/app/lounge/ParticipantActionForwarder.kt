/*
 * Passes each tag click from the interest list adapter unchanged to the fragment's category filter
 * listener.
 */
package app.lounge

import app.lounge2.InterestListAdapter

class ParticipantActionForwarder(private val fragment: PeopleFilterFragment) : InterestListAdapter.OnTagClickListener {
    override fun onItemClick(position: Int, tag: String) {
        fragment.categoryFilterListener.onItemClick(position, tag)
    }
}
