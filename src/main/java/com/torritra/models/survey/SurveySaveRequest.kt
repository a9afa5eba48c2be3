/*
 * Carries one answer to one survey question in a form Gson can write, using the annotated key
 * names; every field is nullable and defaults to null.
 */
package com.torritra.models.survey

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * answer is typed Any?, so Gson writes whatever is stored there, such as text or a list, and
 * moduleId is the only integer field.
 */
data class SurveySaveRequest(
    @SerializedName("surveyId") var surveyId: String? = null,
    @SerializedName("questionId") var questionId: String? = null,
    @SerializedName("answer")
    var answer: Any? = null,
    @SerializedName("answerOther")
    var answerOther: String? = null,
    @SerializedName("surveyType")
    var surveyType: String? = null,
    @SerializedName("moduleId")
    var moduleId: Int? = null
)
    : Serializable
