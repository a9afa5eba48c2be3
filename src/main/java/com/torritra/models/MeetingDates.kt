package com.torritra.models

/**
 * A day of the meeting scheduler's date strip; isSelected marks the day whose slots are shown.
 */
data class MeetingDates(var isSelected: Boolean, val meetingOpenSlotsDate: MeetingOpenSlotsDate)
