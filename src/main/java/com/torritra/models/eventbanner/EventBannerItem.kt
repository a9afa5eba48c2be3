/*
 * Gson model for one banner entry; every field is nullable and defaults to null, so a missing JSON
 * key stays null.
 */
package com.torritra.models.eventbanner

import com.google.gson.annotations.SerializedName as JsonKey

data class EventBannerItem(
    @JsonKey("imgFileName")
    val imgFileName: String? = null,
    @JsonKey("organiserId")
    val organiserId: Int? = null,
    @JsonKey("name")
    val name: String? = null,
    @JsonKey("link")
    val link: String? = null,

    @JsonKey("position")
    val position: Int? = null,)
