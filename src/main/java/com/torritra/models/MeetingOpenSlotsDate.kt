package com.torritra.models

import java.util.Date

/**
 * A day on which meetings can be booked: the first slot's start, the last slot's end, and the day.
 */
data class MeetingOpenSlotsDate(
    val dateMilli: Long = 0,
    val endMilli: Long = 0,
    val date: Date? = null
)
