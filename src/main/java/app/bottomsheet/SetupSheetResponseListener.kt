/*
 * Fills the meeting part of a PeopleProfileSheet when the attendee's meeting data arrives.
 * onUserMeetingLoaded stores the response on the sheet and sets the time zone label. While the
 * meeting window's end time is still ahead, it lists the quick slots through a MeetingSlotAdapter
 * with one view-more item appended, or shows the setup view when there are no slots; once the end
 * time has passed, it hides the whole meeting section. The sheet's isPending flag records that the
 * view-more item exists, and nothing runs unless the sheet is added.
 */
package app.bottomsheet

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.lounge2.MeetingSlotAdapter
import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.models.usermeeting.QuickSlotsItem
import com.torritra.models.usermeeting.UserMeetingResponse
import config.EventIdProvider
import callbacks.MeetingResponseCallback
import app.ui.AppPrefs
import app.ui.DateHelper

class SetupSheetResponseListener(val fragment: PeopleProfileSheet) :
    MeetingResponseCallback {
    /**
     * Returns at once when the sheet is not added, because requireContext would throw.
     */
    override fun onUserMeetingLoaded(response: UserMeetingResponse) {
        if (!fragment.isAdded) return
        // remember response
        fragment.meetingResponse = response

        // get timezone description for display
        val tzOffset = DateHelper.getUtcOffset(fragment.requireContext())
        val context = fragment.requireContext()
        // create the preferences wrapper on first use
        if (AppPrefs.instance == null) {
            AppPrefs.instance = AppPrefs()
            val appPrefs = AppPrefs.instance
            if (appPrefs != null) {
                // The file name joins TORRITRA_APP_, the app_name string from io.agora.rtc.R, an
                // underscore and Store.prefsSuffix. Mode 0 is MODE_PRIVATE.
                appPrefs.prefs = context.getSharedPreferences(
                    "TORRITRA_APP_" + context.getString(io.agora.rtc.R.string.app_name) + '_' + Store.prefsSuffix,
                    0
                )
            }
        }
        AppPrefs.instance?.getString("TimeZoneDesc_" + EventIdProvider.instance.eventId, "")

        // get first name only
        val tokens = (fragment.attendeeName ?: "").split(" ")
        // Takes the first word of attendeeName, so "A B" gives "A". An empty or null name splits
        // into [""] and falls back to attendeeName itself.
        val userFirstName =
            if (!tokens[0].isNullOrEmpty()) tokens[0] else fragment.attendeeName

        // fill views
        fragment.layoutBottomSheetBinding.timezoneText.text = (
            fragment.resources.getString(R.string.TIMEZONE) +
                " " + "GMT"+tzOffset + " "
            )

        // if the last time when the profile person is available is finished check for next available slot otherwise show setup your meet
        val meetingEndMilli =
            if (response.endTimeMilli?.isNotEmpty() == true) response.endTimeMilli?.toLong() else 0L
        // endTimeMilli is read as epoch milliseconds. A null or empty value counts as 0 and is
        // therefore already past.
        if ((meetingEndMilli ?: 0L) > System.currentTimeMillis()) {
            if (!response.quickSlots.isNullOrEmpty()) {
                //check if view more slot item added or not
                val size =  response.quickSlots.size
                for (i in 0 until size) {
                    if (response.quickSlots[i] != null) {
                        if (response.quickSlots[i]!!.isViewMoreSlotItem) {
                            fragment.isPending = true
                        }
                    }
                }
                //add the view more item if it is missing
                if (!fragment.isPending) {
                    // This item is appended to the response's own quickSlots list, which is the
                    // same object stored as the sheet's meetingResponse. isPending stays true
                    // afterwards, so the item is added at most once per sheet.
                    val viewMoreSlotItem = QuickSlotsItem()
                    viewMoreSlotItem.isViewMoreSlotItem = true
                    response.quickSlots.add(viewMoreSlotItem)
                    fragment.isPending = true
                }

                // show the meeting slots
                fragment.layoutBottomSheetBinding.meetingTitleText.text = fragment.activityToPass.resources.getString(
                    R.string.EARLIEST_SLOTS_TO_MEET, userFirstName
                )
                val meetingSlotView: RecyclerView = fragment.layoutBottomSheetBinding.meetingSlotsRecycler
                // The adapter receives the whole response plus the attendee name, the user id, the
                // meeting permission and the caller name.
                val meetingSlotAdapter = MeetingSlotAdapter(
                    fragment.requireActivity(), fragment.requireContext(), response, fragment.attendeeName?:"",
                    fragment.attendeeUserId?:"", fragment.isMeetingAllowed, fragment.cameFrom
                )
                meetingSlotView.setAdapter(meetingSlotAdapter)
                fragment.layoutBottomSheetBinding.meetingSlotsRecycler.setVisibility(View.VISIBLE)
                fragment.layoutBottomSheetBinding.setupMeetingView.setVisibility(View.GONE)
            } else {
                // fill views
                fragment.layoutBottomSheetBinding.meetingTitleText.text =fragment.activityToPass.resources.getString(
                    R.string.SETUP_MEETING_WITH,userFirstName
                )
                // hide slot list
                fragment.layoutBottomSheetBinding.meetingSlotsRecycler.setVisibility(View.GONE)
                // With no slots, the setup view takes the list's place, and the title still names
                // the attendee.
                fragment.layoutBottomSheetBinding.setupMeetingView.setVisibility(View.VISIBLE)
            }
        } else{
            // fill views
            fragment.layoutBottomSheetBinding.meetingTitleText.text = fragment.activityToPass.resources.getString(
                R.string.SETUP_MEETING_WITH,userFirstName
            )
            // hide slot list
            fragment.layoutBottomSheetBinding.meetingSlotsRecycler.setVisibility(View.GONE)
            // A past end time hides the entire meeting section, not only the slot list.
            fragment.layoutBottomSheetBinding.meetingSlotsSection.setVisibility(View.GONE)
        }
    }
}
