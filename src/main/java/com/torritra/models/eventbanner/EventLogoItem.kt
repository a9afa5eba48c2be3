/*
 * Gson model for one logo entry of an event; every field is nullable and defaults to null, so any
 * key missing from the JSON leaves that field null.
 */
package com.torritra.models.eventbanner

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * The isDeactive, isBanner and isHeader flags arrive as Int rather than Boolean, and the time
 * fields, including the millisecond ones, stay as raw strings.
 */
data class EventLogoItem(

    @JsonKey("eventId")
    val eventId: Int? = null,

    @JsonKey("isDeactive")
    val isDeactive: Int? = null,

    @JsonKey("isBanner")
	val isBanner: Int? = null,

    @JsonKey("logoUrl")
    val logoUrl: String? = null,

    @JsonKey("updateTimeMilli")
    val updateTimeMilli: String? = null,

    @JsonKey("imgFileName")
    val imgFileName: String? = null,

    @JsonKey("createdAt")
    val createdAt: String? = null,

    @JsonKey("organiserId")
	val organiserId: Int? = null,

    @JsonKey("isHeader")
	val isHeader: Int? = null,

    @JsonKey("name")
	val name: String? = null,

    @JsonKey("id")
	val id: Int? = null,

    @JsonKey("position")
	val position: Int? = null,

    @JsonKey("createTimeMilli")
	val createTimeMilli: String? = null,

    @JsonKey("updatedAt")
    val updatedAt: String? = null)
