/*
 * Describes one survey entry, as read by Gson from the surveys array of GeneralSurveyResponse.
 */
package com.torritra.models.survey

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Every field is nullable with a null default, so keys missing from the JSON stay null. Only
 * responseType is var and can change after parsing. loacalCreatedAt is matched under that exact
 * spelling.
 */
data class GeneralSurveyListItem (
    @JsonKey("ctaLabel")val ctaLabel: String? = null,
    @JsonKey("surveyName")val surveyName: String? = null,
    @JsonKey("surveyType")val surveyType: String? = null,
    @JsonKey("surveyStatus")val surveyStatus: String? = null,
    @JsonKey("surveyId")val surveyId: String? = null,
    @JsonKey("responseType")var responseType: String? = null,
    @JsonKey("eventId")val eventId: Int? = null,
    @JsonKey("organiserId")val organiserId: Int? = null,
    @JsonKey("createdAtMilli")val createdAtMilli: Long? = null,
    @JsonKey("loacalCreatedAt")val loacalCreatedAt: String? = null
): Serializable
