package com.torritra.models.statecall

import com.google.gson.annotations.SerializedName

/**
 * The event's own settings: description, welcome video, time zone and branding flags.
 */
data class EventSettings @JvmOverloads constructor(
    @field:SerializedName("description") val description: String? = null,
    @field:SerializedName("welcomeVideo") val welcomeVideo: String? = null,
    @field:SerializedName("isSingleDeviceLogin") val isSingleDeviceLogin: Int? = null,
    @field:SerializedName("isPoweredBy") val isPoweredBy: Int? = null,
    @field:SerializedName("enableEventLogoInNavigation") val enableEventLogoInNavigation: Int? = null,
    @field:SerializedName("timezone") val timezone: Timezone? = null,
    /** The event's start and end (epoch millis as text); the date filter keeps within them. */
    @field:SerializedName("startTimeMilli") val startTimeMilli: String? = null,
    @field:SerializedName("endTimeMilli") val endTimeMilli: String? = null
)
