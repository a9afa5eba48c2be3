/*
 * Gson-mapped schedule entry carrying only a date and a view type, both nullable.
 */
package com.torritra.models.mySchedule

import com.google.gson.annotations.SerializedName as JsonKey

open class MyScheduleSessionModel {
    @JsonKey("date")
    var date: String? = null

    @JsonKey("viewType")
    var viewType: Int? = null
}
