package com.torritra.models.statecall

import com.google.gson.annotations.SerializedName as b_2

/**
 * The event's own settings: description, welcome video, time zone and branding flags.
 */
data class EventSettings @JvmOverloads constructor(
    @field:b_2("description") val description: String? = null,
    @field:b_2("welcomeVideo") val welcomeVideo: String? = null,
    @field:b_2("isSingleDeviceLogin") val isSingleDeviceLogin: Int? = null,
    @field:b_2("isPoweredBy") val isPoweredBy: Int? = null,
    @field:b_2("enableEventLogoInNavigation") val enableEventLogoInNavigation: Int? = null,
    @field:b_2("timezone") val timezone: Timezone? = null,
    /** The event's start and end (epoch millis as text); the date filter keeps within them. */
    @field:b_2("startTimeMilli") val startTimeMilli: String? = null,
    @field:b_2("endTimeMilli") val endTimeMilli: String? = null
)
