package gamification

import app.lounge.PeopleFragment
import app.lounge2.MembersAdapter

/**
 * The recommendations row's listener (shared list observer, kind 21). MembersAdapter flips a row's
 * bookmark itself and tells no listener, so no row action reaches the people screen through here.
 */
class RecommendationActionListener(val fragment: PeopleFragment) : MembersAdapter.OnItemActionListener {

    override fun onItemAction(dataModel: Boolean, action: String, position: Int) {
    }
}
