/*
 * Gson model for a category item that holds event, organiser, name, id and type strings.
 */
package com.torritra.models.dorteRex

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * It implements java.io.Serializable, so Java serialization can write every property, and all of
 * them are nullable Strings.
 */
data class ListCategoryItem(

    @field:SerializedName("eventId")
    val eventId: String? = null,

    @field:SerializedName("organiserId")
    val organiserId: String? = null,

    @field:SerializedName("name")
    val name: String? = null,

    @field:SerializedName("id")
    val id: String? = null,

    @field:SerializedName("type")
    val type: String? = null

): Serializable
