/*
 * Gson model for the response, grouping the organiser, event details, and banner and logo lists;
 * id has no annotation, so Gson reads it from the key id.
 */
package com.torritra.models.eventbanner

import com.google.gson.annotations.SerializedName as JsonKey

data class EventBannerResponse(
    var id: Int? = null,
    @JsonKey("organiser")
    val organiser: Organiser? = null,
    @JsonKey("eventDetails")
    val eventDetails: EventDetails? = null,
    @JsonKey("eventBanner")
    val eventBanner: List<EventBannerItem>? = null,

    @JsonKey("eventLogo")
    val eventLogo: List<EventLogoItem>? = null,
)
