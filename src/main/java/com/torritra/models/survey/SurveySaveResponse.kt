/*
 * Holds the reply Gson reads back after a survey answer is saved, echoing the survey and question
 * ids.
 */
package com.torritra.models.survey

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Fields are read-only and stay null when their key is absent, and answer as Any? takes whatever
 * JSON type arrives.
 */
data class SurveySaveResponse(
    @SerializedName("surveyId") val surveyId: String? = null,
    @SerializedName("questionId") val questionId: String? = null,
    @SerializedName("answer") val answer: Any? = null,
    @SerializedName("surveyResponseType") val surveyResponseType: String? = null,
    @SerializedName("answerCount") val answerCount: Int? = null)
    : Serializable
