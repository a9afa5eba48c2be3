package com.torritra.models.roomresponse

import com.google.gson.annotations.SerializedName

/**
 * Unlike the other fields, id has no SerializedName annotation. totalPages is a String and needs parsing
 * before use as a number.
 */
data class RoomResponse(
        var id: Int? = null,
        @field:SerializedName("rooms") val rooms: List<RoomsItem>? = null,
        @field:SerializedName("room") val room: RoomsItem? = null,
        @field:SerializedName("totalPages") val totalPages: String? = null) {
}
