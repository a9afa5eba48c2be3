package com.torritra.models.survey

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is mutable and nullable, so a request can be filled in after construction.
 */
data class SurveyQuestionsRequest(

    @b_2("surveyId")
    var surveyId: String? = null,
    @b_2("surveyType")
    var surveyType: String? = null,
    @b_2("moduleId")
    var moduleId: Int? = null
)
