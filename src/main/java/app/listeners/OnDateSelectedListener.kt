package app.listeners

import com.torritra.models.MeetingOpenSlotsDate

/**
 * Told which date the meeting dates list selected. The meeting request sheet takes the day's start
 * (onDateSlotsLoaded) to build that day's slots.
 */
interface OnDateSelectedListener {
    fun selectedDate(date: MeetingOpenSlotsDate) = onDateSlotsLoaded(date.dateMilli)

    fun onDateSlotsLoaded(date: Long) {}
}
