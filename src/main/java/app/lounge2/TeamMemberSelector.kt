/*
 * Receives SpeakersAdapter item actions through onItemAction, whose body does nothing.
 */
package app.lounge2

class TeamMemberSelector : SpeakersAdapter.OnItemActionListener {
    override fun onItemAction(
        selected: Boolean,
        teamMemberId: String?,
        position: Int
    ) {

    }

}
