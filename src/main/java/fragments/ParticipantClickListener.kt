package fragments

import app.lounge.PeopleFragment
import app.lounge2.AttendeeAdapter

/**
 * Bookmark taps on PeopleFragment's attendee cards: an attendee not yet bookmarked is bookmarked,
 * a bookmarked one is removed.
 */
class ParticipantClickListener(private val fragment: PeopleFragment) : AttendeeAdapter.AttendeeActionListener {
    override fun onItemAction(isBookMark: Boolean, itemId: String, position: Int) {
        fragment.hasModuleFilter = true
        fragment.moduleId = itemId
        if (!isBookMark) {
            fragment.fetchExhibitors(fragment.offset, false)
        } else {
            fragment.fetchExhibitorsAlt(fragment.offset, false)
        }
    }
}
