/*
 * Shows a start and an end date-time in two text fields and lets the user pick each one. The
 * fields are prefilled from selectedDates, which holds millisecond values as strings. Picks are
 * bounded by the event's start and end millis, read from MainActivity's stateCallResponse2.
 * Tapping a field opens a TimeSelectionBottomSheet. The choice comes back as a ScheduleQuery on
 * the EventBus, which this fragment receives only between onStart and onStop, and is written into
 * the field named by cameFor.
 */
package app.lounge

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.bottomsheet.TimeSelectionBottomSheet
import app.events.ScheduleQuery
import com.torritra.exin2022.R
import com.torritra.ui.activity.main.MainActivity
import databinding.LayoutTimeDateSelectionFragmentBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.ui.CommonUtils2
import app.ui.DateHelper

class TimeDateSelectionFragment(private val selectedDates: ArrayList<String>) : Fragment() {

    /**
     * These hold the event bounds in milliseconds as strings. "0" stays when the event settings
     * give no value, and showTimeSheet parses both with toLong.
     */
    internal var startTime: String = "0"
    internal var endTime: String = "0"
    lateinit var binding: LayoutTimeDateSelectionFragmentBinding
    lateinit var contextToPass: Context
    lateinit var activityToPass: Activity

    /**
     * The no-argument constructor lets the system recreate the fragment. Both fields then start
     * empty.
     */
    constructor() : this(ArrayList())

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout is inflated with no parent. The activity and context are captured here so
        // that later callbacks use them.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_time_date_selection_fragment, null, false)

        activityToPass = requireActivity()
        contextToPass = requireContext()
        return binding.root
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(dateSelectedFromCalendar: ScheduleQuery) {
        // The field text is built from value, date, time and amPm. For example, value "v", date
        // "d", time "t" and amPm "p" give "v d:t p".
        var temp = dateSelectedFromCalendar.value + " " + dateSelectedFromCalendar.date + ":" + dateSelectedFromCalendar.time + " " + dateSelectedFromCalendar.amPm
        // Only the exact strings "end date" and "start date" are handled, and any other cameFor is
        // ignored. Style 3 is applied whenever a field receives text, and style 1 before that.
        if (dateSelectedFromCalendar.cameFor == "end date") {
            binding.edtEndTime.setText(temp)
            CommonUtils2.setBackgroundStyle(contextToPass, binding.edtEndTime, 3)
        } else if (dateSelectedFromCalendar.cameFor == "start date") {
            binding.edtStartTime.setText(temp)
            CommonUtils2.setBackgroundStyle(contextToPass, binding.edtStartTime, 3)
        }
    }

    override fun onStart() {
        super.onStart()
        // Events posted while the fragment is stopped are not delivered to onMessageEvent.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The cast requires the host activity to be a MainActivity.
        val response = (activityToPass as MainActivity).stateCallResponse2
        if (response != null && response.eventSettings != null) {
            var startEventTime = response.eventSettings?.startTimeMilli
            if (!startEventTime.isNullOrEmpty()) startTime = startEventTime
            var endEventTime = response.eventSettings?.endTimeMilli
            if (!endEventTime.isNullOrEmpty()) endTime = endEventTime
        }
        val orientation = (resources.configuration).orientation
        CommonUtils2.setBackgroundStyle(contextToPass, binding.edtStartTime, 1)
        CommonUtils2.setBackgroundStyle(contextToPass, binding.edtEndTime, 1)
        // Index 0 fills the start field and index 1 the end field. Each entry is parsed as a Long
        // of milliseconds and formatted with the context's date-time pattern, so a single entry
        // fills only the start field.
        if (selectedDates != null && !selectedDates.isNullOrEmpty()) {
            if (selectedDates.size > 0) {
                binding.edtStartTime.setText(DateHelper.formatMillis(selectedDates[0].toLong(),  DateHelper.getDateTimePattern(requireContext()), requireContext()))
                CommonUtils2.setBackgroundStyle(contextToPass, binding.edtStartTime, 3)
            }
            if (selectedDates.size > 1) {
                binding.edtEndTime.setText(DateHelper.formatMillis(selectedDates[1].toLong(), DateHelper.getDateTimePattern(requireContext()), requireContext()))
                CommonUtils2.setBackgroundStyle(contextToPass, binding.edtEndTime, 3)
            }
        }
        binding.edtStartTime.setOnClickListener(com.google.android.exoplayer2.ui.PopupActionClickListener(this))
        binding.edtEndTime.setOnClickListener(com.google.android.exoplayer2.ui.LaunchClickListener(this))


    }

    /**
     * Opens the time sheet for the start or end field (cameFor "start date" or "end date"), within
     * the event's start and end; its choice comes back as a ScheduleQuery.
     */
    fun showTimeSheet(cameFor: String) {
        // The sheet's bounds are the parsed start and end millis. A value that is not numeric
        // makes toLong throw.
        TimeSelectionBottomSheet(null, cameFor, "", "", "", "", startTime.toLong(), endTime.toLong())
            .show(childFragmentManager, TimeSelectionBottomSheet.TAG)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
