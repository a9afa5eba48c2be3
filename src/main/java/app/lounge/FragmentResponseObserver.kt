/*
 * Routes values from several LiveData streams into a ReceptionFragment's screen, with the
 * constructor's type code choosing how each value is read. Codes 0, 2 and 4 expect a nullable
 * Error and show it. Code 1 expects a CommonResponse carrying a MeetingResponse and fills the
 * meetings list, and code 3 expects one carrying a RoomResponse and fills the rooms list. Any
 * other code shows the success message as a toast. Binding access uses safe calls, so a missing
 * binding skips view updates, but requireActivity and requireContext need the fragment to be
 * attached.
 */
package app.lounge

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.lounge2.RoomListAdapter
import com.torritra.models.common.CommonResponse
import com.torritra.models.error.Error
import com.torritra.models.meeting.ListSchedule
import com.torritra.models.meeting.MeetingResponse
import com.torritra.models.roomresponse.RoomResponse
import com.torritra.models.roomresponse.RoomsItem
import com.torritra.ui.activity.main.MainActivity
import schedule.MyScheduleMeetingAdapter
import app.ui.CommonUtils2

/**
 * The type code is fixed at construction, so each instance serves one stream. In codes 1 and 3 and
 * the default branch, a null value or a value of another class fails the cast and throws.
 */
class FragmentResponseObserver(private val host: ReceptionFragment, private val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                // The nullable cast lets a null value through, and null simply shows nothing.
                val error = value as Error?
                if (error != null) {
                    CommonUtils2.showErrorMessage(
                        host.requireActivity(),
                        error,
                        "",
                        false
                    )
                }
            }
            1 -> {
                val response = value as CommonResponse<*>
                // On success, MainActivity.refreshMeetings runs after either branch below, whether
                // or not any meetings came back.
                if (response.error == null) {
                    val data = response.success?.data as MeetingResponse?
                    if (data?.meetings?.listitem != null && data.meetings!!.listitem!!.isNotEmpty()) {
                        host.binding?.meetingsContainer?.visibility = View.VISIBLE
                        // The adapter gets its own list, filled from listitem, rather than the
                        // response's list object.
                        val items: ArrayList<ListSchedule?> = ArrayList()
                        items.addAll(data?.meetings!!.listitem!!)
                        val adapter = MyScheduleMeetingAdapter(
                            items,
                            host.requireActivity(),
                            host.requireContext(),
                            ArrayList(),
                            host.meetingInteractionViewModel.value,
                            host.meetingJoinViewModel.value,
                            host.viewLifecycleOwner,
                            NoOpCallbackOne(),
                            ReceptionFragment::class.java.simpleName
                        )
                        host.binding?.meetingsList?.adapter = adapter
                    } else {
                        host.binding?.meetingsContainer?.visibility = View.GONE
                        // An empty adapter replaces any earlier one, so meetings from a previous
                        // response do not stay bound to the hidden list.
                        val adapter = MyScheduleMeetingAdapter(
                            ArrayList(),
                            host.requireActivity(),
                            host.requireContext(),
                            ArrayList(),
                            host.meetingInteractionViewModel.value,
                            host.meetingJoinViewModel.value,
                            host.viewLifecycleOwner,
                            NoOpCallbackTwo(),
                            ReceptionFragment::class.java.simpleName
                        )
                        host.binding?.meetingsList?.adapter = adapter
                    }

                    (host.requireActivity() as MainActivity).refreshMeetings()
                } else {
                    // If the error message is null, toString() passes the text "null".
                    CommonUtils2.showErrorMessage(
                        host.requireActivity(),
                        null,
                        response.error?.message.toString(),
                        true
                    )
                }
            }
            2 -> {
                val error = value as Error?
                if (error != null) {
                    CommonUtils2.showErrorMessage(
                        host.requireActivity(),
                        error,
                        "",
                        false
                    )
                }
            }
            3 -> {
                val response = value as CommonResponse<*>
                // The progress bar is hidden before the error check, so it also goes away when the
                // request fails.
                host.binding?.progressBar?.visibility = View.GONE
                if (response.error == null) {
                    val data = response.success?.data as RoomResponse?
                    if (data!!.rooms != null && data.rooms!!.isNotEmpty()) {
                        host.binding?.roomsContainer?.visibility = View.VISIBLE
                        host.binding?.roomsList?.adapter = RoomListAdapter(
                            data.rooms as ArrayList<RoomsItem>,
                            host.requireActivity(),
                            host.requireContext(),
                            ReceptionFragment::class.java.simpleName
                        )
                    }
                } else {
                    // Unlike the meetings branch, this passes the error message directly instead
                    // of its toString text.
                    CommonUtils2.showErrorMessage(
                        host.requireActivity(),
                        null,
                        response.error!!.message!!,
                        true
                    )
                }
            }
            4 -> {
                val error = value as Error?
                if (error != null) {
                    CommonUtils2.showErrorMessage(
                        host.requireActivity(),
                        error,
                        "",
                        false
                    )
                }
            }
            else -> {
                // Reached for every code other than 0 through 4. Only a response without an error
                // gives feedback, and a failed response shows nothing.
                val response = value as CommonResponse<*>
                if (response.error == null) {
                    // The success message goes through toString, and 3000 is passed as the display
                    // duration.
                    CommonUtils2.showToastDefault(
                        host.requireActivity(),
                        response.success?.message.toString(),
                        host.requireActivity().window.decorView as ViewGroup,
                        3000
                    )
                }
            }
        }
    }
}
