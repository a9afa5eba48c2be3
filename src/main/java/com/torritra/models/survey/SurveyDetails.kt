/*
 * Holds survey-level display and identity text decoded from JSON.
 */
package com.torritra.models.survey

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * SerializedName keys match the property names, camelCase and _id included, so a property can be
 * renamed without changing the JSON key.
 */
data class SurveyDetails(
    @SerializedName("tagline")
    val tagline: String? = null,
    @SerializedName("ctaLabel")
    val ctaLabel: String? = null,
    @SerializedName("surveyFillTime")
    val surveyFillTime: String? = null,
    @SerializedName("_id")
    val _id: String? = null,
    @SerializedName("surveyName")
    val surveyName: String? = null,
    @SerializedName("surveyType")
    val surveyType: String? = null,
) : Serializable
