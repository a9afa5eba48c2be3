package fragments

import app.bottomsheet.SpeakerProfileSheet
import app.lounge.SpeakerSortListener
import app.lounge.SpeakersFragment
import app.lounge.TeamMemberSelectionListener
import app.lounge2.SpeakersAdapter

/**
 * Taps on SpeakersFragment's speaker rows: a row opens that speaker's profile sheet (as the people
 * tab opens a linked speaker's); a bookmark tap goes on to TeamMemberSelectionListener.
 */
class SpeakerClickListener(private val fragment: SpeakersFragment) : SpeakersAdapter.OnItemActionListener {
    override fun onItemAction(viewClick: Boolean, speakerId: String?, position: Int) {
        val speaker = fragment.speakers.getOrNull(position) ?: return
        SpeakerProfileSheet(speaker.speakerId ?: "", "", position, SpeakerSortListener())
            .show(fragment.requireActivity().supportFragmentManager, SpeakerProfileSheet.TAG)
    }

    override fun onBookmark(isBookmarked: Boolean, speakerId: String?, position: Int) =
        TeamMemberSelectionListener(fragment).onItemAction(isBookmarked, speakerId, position)
}
