/*
 * Gson model for the app update check body, naming the event, organiser, device type and app
 * version.
 */
package com.torritra.models.appupdate

import com.google.gson.annotations.SerializedName

data class AppUpdateRequest(
    @SerializedName("eventId")
    var eventId: Int? = null,
    @SerializedName("organiserId")
    var organiserId: Int? = null,
    @SerializedName("deviceType")
    var deviceType: String? = null,
    @SerializedName("appVersion")
    var appVersion: String? = null,
    @SerializedName("isMultiEvent")
    var isMultiEvent: Boolean? = false
)
