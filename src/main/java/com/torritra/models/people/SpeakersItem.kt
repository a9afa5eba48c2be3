/*
 * Maps one speaker entry from JSON through Gson, and keeps every field as a nullable string.
 */
package com.torritra.models.people

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so any key missing from the JSON stays null; isBookmark is
 * typed as a string rather than a boolean.
 */
data class SpeakersItem(
    @SerializedName("dominantColor")
    val dominantColor: String? = null,
    @SerializedName("organiserId")
    val organiserId: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("speakerId")
    val speakerId: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("shortDescription")
    val shortDescription: String? = null,
    @SerializedName("profileImg")
    val profileImg: String? = null,
    @SerializedName("agendaId")
    val agendaId: String? = null,
    @SerializedName("isBookmark")
    val isBookmark: String? = null
)
