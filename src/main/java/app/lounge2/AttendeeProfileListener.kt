package app.lounge2

import app.bottomsheet.PeopleProfileSheet

/** An attendee's bookmark changed on their profile sheet: the attendee list row shows it. */
class AttendeeProfileListener(private val adapter: AttendeeAdapter) : PeopleProfileSheet.ProfileActionListener {
    override fun onActionSelected(action: Int, isSelected: Boolean) {
        if (action in adapter.attendees.indices) {
            adapter.attendees[action].isBookmark = isSelected
            adapter.notifyItemChanged(action)
        }
    }
}
