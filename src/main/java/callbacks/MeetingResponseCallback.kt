package callbacks

import com.torritra.models.usermeeting.UserMeetingResponse

/** Receives the user's meeting settings loaded by BaseActivity.loadMeeting. */
interface MeetingResponseCallback {
    fun onUserMeetingLoaded(response: UserMeetingResponse)
}
