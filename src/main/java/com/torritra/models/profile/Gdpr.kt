package com.torritra.models.profile

import com.torritra.models.statecall.consentData
import com.google.gson.annotations.SerializedName as b_2

/**
 * The event's privacy settings as the settings screen shows them.
 */
data class Gdpr(
    @field:b_2("isShowLegal") val isShowLegal: Int? = null,
    @field:b_2("isAttendeeCanRequestDeleteData") val isAttendeeCanRequestDeleteData: Int? = null,
    @field:b_2("isOptOutChat") val isOptOutChat: Int? = null,
    @field:b_2("isOptOutMeeting") val isOptOutMeeting: Int? = null,
    @field:b_2("isOptOutAttendee") val isOptOutAttendee: Int? = null,
    @field:b_2("terms_and_conditions") val termsAndConditions: consentData? = null,
    @field:b_2("privacy_policy") val privacyPolicy: consentData? = null
)
