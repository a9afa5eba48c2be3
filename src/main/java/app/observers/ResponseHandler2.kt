/*
 * Handles a LiveData emission in one of two modes, which the constructor chooses. Mode 0 reacts to
 * an event picked in ViewAllNavigationActivity, and mode 1 reacts to the response for the pending
 * meeting row of MyScheduleMeetingAdapter. The untyped position, target and host fields are cast
 * back by mode inside onChanged, so each constructor only works with its own branch. In mode 0 a
 * different event is switched only after the user answers a bottom sheet that SwitchDialogListener
 * handles. In mode 1 the adapter's list, the held row binding and the empty-list callback are
 * updated.
 */
package app.observers

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import app.bottomsheet.ConfirmBottomSheet
import app.bottomsheet2.YesNoBottomSheet
import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.models.common.CommonResponse
import com.torritra.models.event_list.EventListItem
import com.torritra.models.meeting.ListSchedule
import com.torritra.models.user.LoggedInUserDetails
import com.torritra.ui.activity.ViewAllNavigationActivity
import config.EventIdProvider
import schedule.MyScheduleMeetingAdapter
import app.ui.AppPrefs
import app.ui.CommonUtils2

class ResponseHandler2 : Observer<Any?> {

    /**
     * Holds the event id in mode 0. In mode 1 it is stored, but onChanged reads the adapter's
     * pendingPosition instead.
     */
    private val position: Int
    /**
     * The target and host fields are typed Any? and cast according to mode, so pairing the wrong
     * objects shows up as a ClassCastException in onChanged.
     */
    private val target: Any?
    private val host: Any?
    private val mode: Int

    constructor(
        userDetails: HashMap<Int, LoggedInUserDetails>?,
        position: Int,
        viewAllNavigationActivity: ViewAllNavigationActivity
    ) {
        // In mode 0, position is the event id that is looked up in the userDetails keys.
        this.mode = 0
        this.position = position
        this.target = userDetails
        this.host = viewAllNavigationActivity
    }

    constructor(
        position: Int,
        myScheduleMeetingAdapter: MyScheduleMeetingAdapter,
        activity: Activity
    ) {
        // In this mode the row is the adapter's pendingPosition, the one acted on last.
        this.mode = 1
        this.position = position
        this.target = myScheduleMeetingAdapter
        this.host = activity
    }

    override fun onChanged(value: Any?) {
        // Any mode other than 0 takes the meeting branch.
        when (mode) {


            0 -> {
                val details = target as HashMap<Int, LoggedInUserDetails>?
                val eventId = position
                val vnAct = host as ViewAllNavigationActivity
                val eventListItem = value as EventListItem?

                if (eventListItem == null) return

                // A null map, or an event id that is not among its keys, finishes the activity
                // instead of switching.
                if (details != null && details.containsKey(eventId)) {

                    // Only a different id needs confirmation. Picking the event that is already
                    // current goes straight to onCurrentEventSelected.
                    if (eventId != EventIdProvider.instance.getEventId()) { // new event selected
                        //show confirmation dialog to switch to new event
                        val title =
                            vnAct.resources.getString(R.string.ARE_YOU_SURE_WANT_EXIT_EVENT)
                        val hdr = vnAct.resources.getString(R.string.YOU_ARE_SWITCHING_TO)
                        // A null event name is shown as empty text.
                        val event = eventListItem.name ?: ""
                        val positiveTxt = vnAct.resources.getString(R.string.SWITCH_)
                        val negativeTxt = vnAct.resources.getString(R.string.CANCEL)
                        // The sheet is kept on the activity so that SwitchDialogListener can
                        // dismiss it when the user cancels.
                        vnAct.confirmBottomSheet = ConfirmBottomSheet(
                            title,
                            hdr,
                            event,
                            positiveTxt,
                            negativeTxt,
                            eventId
                        ).apply {
                            // Not cancelable, so the sheet closes only through its switch or
                            // cancel choice.
                            isCancelable = false
                        }
                        (vnAct.activity as FragmentActivity).let {
                            vnAct.confirmBottomSheet?.show(
                                it.supportFragmentManager,
                                YesNoBottomSheet.TAG
                            )
                        }

                        // handle confirmation bottomsheet response
                        vnAct.confirmBottomSheet?.listener =
                            SwitchDialogListener(vnAct,details)
                    } else {
                        vnAct.onCurrentEventSelected()
                    }

                } else vnAct.finish()
            }

            else -> {
                val adptr = target as MyScheduleMeetingAdapter
                val thisPos = adptr.pendingPosition
                val act = host as Activity
                // The value must be a CommonResponse. A null value throws here, because the target
                // type is not nullable.
                val resp = value as CommonResponse<*>
                // A null error counts as success. Otherwise only the error message is shown and
                // the list stays as it is.
                if (resp.error == null) {
                    (resp.success?.data as ListSchedule?)

                    // An index at or past the list end leaves the adapter untouched, for example
                    // pendingPosition 5 with five rows.
                    if (thisPos < adptr.myScheduleMeetingList.size) {
                        // The adapter's meetingStatus decides the outcome. "YES" marks the row
                        // approved and relabels its buttons, and any other value removes the row.
                        if (adptr.meetingStatus == "YES") {

                            adptr.myScheduleMeetingList[thisPos]?.meetingStatus = "APPROVED"
                            val context = adptr.context
                            // create the preferences holder on first use
                            if (AppPrefs.instance == null) {
                                // Built only when no instance exists, so an existing one keeps its
                                // preferences; the file is named "TORRITRA_APP_" + app name + "_" +
                                // prefsSuffix.
                                AppPrefs.instance = AppPrefs()
                                val prefs = AppPrefs.instance
                                if (prefs != null) {
                                    val appName = context.getString(io.agora.rtc.R.string.app_name)
                                    prefs.sharedPreferences = context.getSharedPreferences(
                                        "TORRITRA_APP_" + appName + "_" + Store.prefsSuffix,
                                        Context.MODE_PRIVATE
                                    )
                                }
                            }
                            // A missing preferences holder or an absent key counts as false, so
                            // onsite and location are copied only when IS_HYBRID is true.
                            if (AppPrefs.instance?.getBoolean("IS_HYBRID", false) ?: false) {
                                // When the response data is null, both fields on the row are set
                                // to null.
                                adptr.myScheduleMeetingList[thisPos]?.isOnsite = (resp.success?.data as ListSchedule?)?.isOnsite
                                adptr.myScheduleMeetingList[thisPos]?.location = (resp.success?.data as ListSchedule?)?.location
                            }
                            // Rebinds the row from the updated list entry. The held pendingBinding
                            // is then edited directly.
                            adptr.notifyItemChanged(thisPos)
                            // pendingBinding must be set before an accept response arrives, or these
                            // lines throw.
                            adptr.pendingBinding!!.tvMeetingAccept.text =
                                act.getString(R.string.JOIN_MEETING)
                            adptr.pendingBinding!!.tvMeetingCancel.text = act.getString(R.string.CANCEL)
                            // Re-enables the accept control, now labeled to join the meeting,
                            // through the adapter's own helper.
                            adptr.setAcceptButtonEnabled(
                                act,
                                adptr.pendingBinding!!.llAccept,
                                adptr.pendingBinding!!.tvMeetingAccept,
                                true
                            )
                        } else {

                            // A toast appears only for a non-empty success message.
                            val msz = resp.success?.message ?: ""
                            if (msz.isNotEmpty()) Toast.makeText(act, msz, Toast.LENGTH_SHORT).show()

                            // Removal and notify use the same index; onCallback fires once the
                            // last row is gone.
                            adptr.myScheduleMeetingList.removeAt(thisPos)
                            adptr.notifyItemRemoved(thisPos)
                            if (adptr.myScheduleMeetingList.size == 0)
                                adptr.meetingInteractionCallBack.onCallback()
                        }

                    }
                } else {
                    // A null message becomes an empty text.
                    val error = resp.error?.message?.toString() ?: ""
                    CommonUtils2.instance.showErrorMessage(act, null, error, true)
                }

            }

        }
    }
}
