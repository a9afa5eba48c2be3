package com.torritra.models

/**
 * One bookable meeting slot of a day: its label and start time.
 */
data class MeetingSlots(
    val slot: String? = null,
    val startMilli: Long = 0
)
