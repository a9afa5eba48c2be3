package com.torritra.models.survey

import va.JsonKey

/**
 * Unlike the other models here, this is not Serializable; every field is mutable and optional.
 */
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
