package com.torritra.models.profile

import com.torritra.models.statecall.consentData
import com.google.gson.annotations.SerializedName

/**
 * The event's privacy settings as the settings screen shows them.
 */
data class Gdpr(
    @field:SerializedName("isShowLegal") val isShowLegal: Int? = null,
    @field:SerializedName("isAttendeeCanRequestDeleteData") val isAttendeeCanRequestDeleteData: Int? = null,
    @field:SerializedName("isOptOutChat") val isOptOutChat: Int? = null,
    @field:SerializedName("isOptOutMeeting") val isOptOutMeeting: Int? = null,
    @field:SerializedName("isOptOutAttendee") val isOptOutAttendee: Int? = null,
    @field:SerializedName("terms_and_conditions") val termsAndConditions: consentData? = null,
    @field:SerializedName("privacy_policy") val privacyPolicy: consentData? = null
)
