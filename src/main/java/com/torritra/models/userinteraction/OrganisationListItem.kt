/*
 * Holds one organisation entry whose name, id and type are each bound by Gson to the same-named
 * JSON key.
 */
package com.torritra.models.userinteraction

import com.google.gson.annotations.SerializedName

data class OrganisationListItem(

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("type")
    val type: String? = null
)
