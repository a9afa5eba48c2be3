/*
 * Gson-mapped holder of a session id, limit, current page and survey type, all nullable and
 * mutable.
 */
package com.torritra.models.survey

import com.google.gson.annotations.SerializedName as JsonKey

data class GeneralSurveyRequest(
    @JsonKey("sessionId")
    var sessionId: Int? = null,
    @JsonKey("limit")
    var limit:Int? = null,
    @JsonKey("currentPage")
    var currentPage:Int? = null,

    @JsonKey("surveyType")
    var surveyType:String? = null

)
