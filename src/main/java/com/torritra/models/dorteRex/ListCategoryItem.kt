package com.torritra.models.dorteRex

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * Implementing Serializable means every added field must also be serializable; all are Strings.
 */
data class ListCategoryItem(

    @field:b_2("eventId")
    val eventId: String? = null,

    @field:b_2("organiserId")
    val organiserId: String? = null,

    @field:b_2("name")
    val name: String? = null,

    @field:b_2("id")
    val id: String? = null,

    @field:b_2("type")
    val type: String? = null

): Serializable
