/*
 * Sends the survey id, survey type and module id as JSON keys through Gson, with every field
 * mutable and null by default.
 */
package com.torritra.models.survey

import com.google.gson.annotations.SerializedName

data class SurveyQuestionsRequest(

    @SerializedName("surveyId")
    var surveyId: String? = null,
    @SerializedName("surveyType")
    var surveyType: String? = null,
    @SerializedName("moduleId")
    var moduleId: Int? = null
)
