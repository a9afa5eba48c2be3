/*
 * Models one survey answer choice from JSON, with a mutable selection flag kept alongside.
 */
package com.torritra.models.survey

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Option(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("value")
    val value: String? = null,
    var isSelected: Boolean = false
) : Serializable
