package com.torritra.models.roomresponse

import com.google.gson.annotations.SerializedName as b_2

/**
 * Unlike the other fields, id has no b_2 annotation. totalPages is a String and needs parsing
 * before use as a number.
 */
data class RoomResponse(
        var id: Int? = null,
        @field:b_2("rooms") val rooms: List<RoomsItem>? = null,
        @field:b_2("room") val room: RoomsItem? = null,
        @field:b_2("totalPages") val totalPages: String? = null) {
}
