/*
 * Attendee listener whose onItemAction ignores the like flag, profile id and reaction type.
 */
package app.lounge

import app.lounge2.AttendeeAdapter.AttendeeActionListener

class NoOpCallback : AttendeeActionListener {
    override fun onItemAction(
        isLiked: Boolean,
        profileId: String,
        reactionType: Int
    ) {
    }
}
