package app.lounge

import app.lounge2.AttendeeAdapter

/** The session attendee list offers no bookmark action, so a row's action is ignored. */
class AttendeeNoOpListener : AttendeeAdapter.AttendeeActionListener {
    override fun onItemAction(isBookMark: Boolean, itemId: String, position: Int) {
    }
}
