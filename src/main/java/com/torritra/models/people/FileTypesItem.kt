/*
 * Gson model pairing a name and id with a nullable Boolean value.
 */
package com.torritra.models.people

import com.google.gson.annotations.SerializedName

data class FileTypesItem(
    @SerializedName("name") val name: String? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("value") val value: Boolean? = null,

    )
