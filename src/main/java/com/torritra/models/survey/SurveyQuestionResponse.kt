/*
 * Wraps a decoded survey payload: questions, survey details and a response type.
 */
package com.torritra.models.survey

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Property list reads the surveyQuestionList key; both the list and its items may be null.
 */
data class SurveyQuestionResponse(
    @SerializedName("surveyQuestionList")
    val list: List<SurveyQuestionsListItem?>? = null,
    @SerializedName("surveyDetails")
    val surveyDetails: SurveyDetails? = null,
    @SerializedName("responseType")
    val responseType: String? = null,
) : Serializable
