/*
 * Gson-mapped schedule entry with a date, a meeting status and a view type, each nullable.
 */
package com.torritra.models.mySchedule

import com.google.gson.annotations.SerializedName as JsonKey

open class MyMeetingScheduleModel {
    @JsonKey("date")
    var date: String? = null

    @JsonKey("meetingStatus")
    var meetingStatus: String? = null

    @JsonKey("viewType")
    var viewType: Int? = null
}
