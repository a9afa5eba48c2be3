/*
 * Sends a user's status choice for a meeting notification through the shared meeting view model,
 * but only while the device is online. Each call clears the view model's disposables, records the
 * tapped row on the sheet and wraps a MeetingInteractionRequest in Payload and Request before
 * asking for the update. The sheet's observerAttached flag lets the first call register the result
 * observer and stops later calls from adding another. Offline, a toast is shown and nothing is
 * sent.
 */
package app.notification

import android.view.ViewGroup
import app.lounge2.NotificationAdapter
import app.network.ViewFactory
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.meeting.MeetingInteractionRequest
import app.ui.CommonUtils2

class MeetingStatusListener(private val fragment: NotificationListBottomSheet) : NotificationAdapter.OnNotificationActionListener {
        override fun onNotificationAction(meetingId: String, status: String, pos: Int, startTime: String, ) {
            fragment.meetingViewModel?.disposables?.clear()
            // Written before the network check, so the sheet holds the tapped position even when
            // no request goes out.
            fragment.selectedIndex = pos
            //check for network
            if (ViewFactory.isNetworkConnected(fragment.requireContext())) {
                val interactionRequest = MeetingInteractionRequest()
                interactionRequest.status = status
                interactionRequest.meetingId = meetingId

                val payload = Payload(interactionRequest)
                val meetingInteractionRequest = Request(payload)
                //call api for update status of meeting
                fragment.meetingViewModel?.updateInteraction(
                    ViewFactory.isNetworkConnected(fragment.context),
                    meetingId, startTime, meetingInteractionRequest
                )
                // The flag lives on the sheet, not here, so it holds across every tap on that
                // sheet. Without it, each tap would add another ResponseObserver and one result
                // would be handled once per tap.
                if (!fragment.observerAttached) {
                    fragment.observerAttached = true
                    //get result from api
                    fragment.meetingViewModel?.listScheduleResponse?.observe(
                        fragment,
                        ResponseObserver(fragment, 2)
                    )
                }
            } else {
                // Offline, the message is attached to the activity's decor view.
                CommonUtils2.showToast(
                    fragment.requireActivity(),
                    fragment.requireContext().getString(R.string.NO_INTERNET_CONNECTION),
                    fragment.requireActivity().window.decorView as ViewGroup, 3000
                )
            }
        }

    }
