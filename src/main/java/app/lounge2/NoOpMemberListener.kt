/*
 * Implements SpeakersAdapter.OnItemActionListener with an empty body, so item actions are ignored.
 */
package app.lounge2

public class NoOpMemberListener : SpeakersAdapter.OnItemActionListener {
    override fun onItemAction(position: Boolean, teamMemberId: String?, speakerTeamType: Int) {

    }
}
