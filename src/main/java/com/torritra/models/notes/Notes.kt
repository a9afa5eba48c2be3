package com.torritra.models.notes

import com.google.gson.annotations.SerializedName

/**
 * A note on a speaker, session or booth: its text, type and the id it belongs to.
 */
data class Notes(
    @field:SerializedName("noteId") var noteId: String? = null,
    @field:SerializedName("noteType") var noteType: String? = null,
    @field:SerializedName("notes") var notes: String? = null,
    @field:SerializedName("target") var target: String? = null
)
