/*
 * Organiser model where Gson maps the JSON keys _id and organisation_name onto id and
 * organisationName.
 */
package com.torritra.models.eventbanner

import com.google.gson.annotations.SerializedName as JsonKey

data class Organiser(
    @JsonKey("firstName")
    val firstName: String? = null,
    @JsonKey("lastName")
    val lastName: String? = null,
    @JsonKey("_id")
    val id: String? = null,
    @JsonKey("organisation_name")
    val organisationName: String? = null,
)
