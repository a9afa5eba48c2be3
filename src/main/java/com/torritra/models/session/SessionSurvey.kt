package com.torritra.models.session

import com.google.gson.annotations.SerializedName

/**
 * The survey a session asks its attendees to fill in: which survey, and when it is offered
 * ("Leaving" offers it in the session's last quarter hour).
 */
data class SessionSurvey(
    @field:SerializedName("surveyId") val surveyId: String? = null,
    @field:SerializedName("surveyTrigger") val surveyTrigger: String? = null
)
