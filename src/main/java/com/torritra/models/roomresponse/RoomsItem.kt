/*
 * Holds one room entry read from JSON by Gson, with each property bound to its JSON key through
 * the aliased SerializedName annotation. It implements Serializable so that an instance can go
 * through Java serialization.
 */
package com.torritra.models.roomresponse

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Every value arrives as a String, so callers must parse counts, flags and times themselves. The
 * keys "Id" and "_id" fill two separate properties. isLive is the only mutable property. Because
 * every parameter has a default, Kotlin adds a no-arg constructor, so absent keys keep null, or an
 * empty dominantColor.
 */
data class RoomsItem(
    @JsonKey("roomStartMilli") val roomStartMilli: String? = null,
    @JsonKey("isModerator") val isModerator: String? = null,
    @JsonKey("banner") val banner: String? = null,
    @JsonKey("description") val description: String? = null,
    @JsonKey("priority") val priority: String? = null,
    @JsonKey("shareAVPermission") val shareAVPermission: String? = null,
    @JsonKey("isLive") var isLive: String? = null,
    @JsonKey("userCount") val userCount: String? = null,
    @JsonKey("name") val name: String? = null,
    @JsonKey("roomExipryMilli") val roomExipryMilli: String? = null,
    @JsonKey("Id") val id: String? = null,
    @JsonKey("_id") val roomId: String? = null,
    @JsonKey("partnerId") val partnerId: String? = null,
    @JsonKey("spectatingCount") val spectatingCount: String? = null,
    @JsonKey("roomType") val roomType: String? = null,
    @JsonKey("moderatorData") val moderatorData: List<ModeratorDataItem>? = null,
    @JsonKey("exhibitorLogo") val exhibitorLogo: String? = null,
    @JsonKey("isCoded") val isCoded: String? = null,
    @JsonKey("dominantColor") val dominantColor: String = "",
) : Serializable
