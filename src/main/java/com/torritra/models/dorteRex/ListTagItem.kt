/*
 * Describes a tag attached to an event and organiser, as exchanged in JSON.
 */
package com.torritra.models.dorteRex

import com.google.gson.annotations.SerializedName as JsonKey
import java.io.Serializable

/**
 * Serializable works here because every field is a String.
 */
data class ListTagItem(

    @JsonKey("eventId") val  eventId:String? = null,
    @JsonKey("organiserId") val  organiserId:String? = null,
    @JsonKey("name") val  name:String? = null,
    @JsonKey("id") val  id:String? = null,
    @JsonKey("type")  val type: String? = null): Serializable
