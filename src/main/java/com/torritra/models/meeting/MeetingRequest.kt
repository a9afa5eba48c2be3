/*
 * Gson-serialized query for listing meetings: a display flag of any type, paging offset and limit,
 * and the time zone under two keys.
 */
package com.torritra.models.meeting

import com.google.gson.annotations.SerializedName

data class MeetingRequest(

    @SerializedName("isCalenderDisplay")
    var isCalenderDisplay: Any? = null,

    @SerializedName("offset")
    var offset: Int? = null,

    @SerializedName("limit")
    var limit: Int? = null,

    @SerializedName("timeZone")
    var timeZone: String? = null,
    @SerializedName("time_zone")

    var time_zone: String? = null,
) {
    /** The name the meeting screens set isCalenderDisplay by. */
    var calenderDisplay: Any?
        @JvmName("calenderDisplayValue") get() = isCalenderDisplay
        /**
         * The setter's default JVM name, setCalenderDisplay, is already taken by
         * isCalenderDisplay's setter, so both accessors get new names.
         */
        @JvmName("setCalenderDisplayValue") set(value) {
            isCalenderDisplay = value
        }
}
