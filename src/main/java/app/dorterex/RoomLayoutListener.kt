package app.dorterex

import app.dorterex.adapter.DorteRexUsersAdapter

/** The members sheet's meet callback for its rows; the interface asks nothing of it. */
class RoomLayoutListener(private val dialog: ExhibitorMembersDialog) : DorteRexUsersAdapter.UserMeetCallback
