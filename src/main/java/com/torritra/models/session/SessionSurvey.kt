package com.torritra.models.session

import com.google.gson.annotations.SerializedName as b_2

/**
 * The survey a session asks its attendees to fill in: which survey, and when it is offered
 * ("Leaving" offers it in the session's last quarter hour).
 */
data class SessionSurvey(
    @field:b_2("surveyId") val surveyId: String? = null,
    @field:b_2("surveyTrigger") val surveyTrigger: String? = null
)
