/*
 * Gson-mapped, Java-serializable pair of nullable strings for the name and location keys.
 */
package com.torritra.models.survey

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonKey

data class Answer (
    @JsonKey("name")
    var name: String? = null,
    @JsonKey("location")
    var location: String? = null ,

):Serializable
