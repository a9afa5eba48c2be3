package com.torritra.models.meeting

import com.google.gson.annotations.SerializedName as b_2

/**
 * Carries both timeZone and time_zone; every field, including the untyped isCalenderDisplay,
 * defaults to null.
 */
data class MeetingRequest(

    @b_2("isCalenderDisplay")
    var isCalenderDisplay: Any? = null,

    @b_2("offset")
    var offset: Int? = null,

    @b_2("limit")
    var limit: Int? = null,

    @b_2("timeZone")
    var timeZone: String? = null,
    @b_2("time_zone")

    var time_zone: String? = null,
) {
    /** The name the meeting screens set isCalenderDisplay by. */
    var calenderDisplay: Any?
        @JvmName("calenderDisplayValue") get() = isCalenderDisplay
        @JvmName("setCalenderDisplayValue") set(value) {
            isCalenderDisplay = value
        }
}
