package com.torritra.models.notes

import com.google.gson.annotations.SerializedName as b_2

/**
 * A note on a speaker, session or booth: its text, type and the id it belongs to.
 */
data class Notes(
    @field:b_2("noteId") var noteId: String? = null,
    @field:b_2("noteType") var noteType: String? = null,
    @field:b_2("notes") var notes: String? = null,
    @field:b_2("target") var target: String? = null
)
