package com.torritra.models.mySchedule

import json.JsonKey

/**
 * Same date and viewType keys as MyMeetingScheduleModel, without meetingStatus.
 */
open class MyScheduleSessionModel {
    @JsonKey("date")
    var date: String? = null

    @JsonKey("viewType")
    var viewType: Int? = null
}
