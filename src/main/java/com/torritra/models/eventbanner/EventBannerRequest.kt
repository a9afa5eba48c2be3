/*
 * Request body holding event_details, a non-null string that starts empty.
 */
package com.torritra.models.eventbanner

import com.google.gson.annotations.SerializedName as JsonKey

data class EventBannerRequest(
    @JsonKey("event_details")
    var event_details: String = "",
)
