package com.torritra.models.appupdate

import com.google.gson.annotations.SerializedName as b_2

/**
 * isMultiEvent defaults to false; every other field defaults to null.
 */
data class AppUpdateRequest(
    @b_2("eventId")
    var eventId: Int? = null,
    @b_2("organiserId")
    var organiserId: Int? = null,
    @b_2("deviceType")
    var deviceType: String? = null,
    @b_2("appVersion")
    var appVersion: String? = null,
    @b_2("isMultiEvent")
    var isMultiEvent: Boolean? = false
)
