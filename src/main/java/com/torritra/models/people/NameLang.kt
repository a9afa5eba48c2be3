/*
 * Maps the JSON key "40" to a property, since Kotlin names can't start with a digit.
 */
package com.torritra.models.people

import com.google.gson.annotations.SerializedName as JsonKey

data class NameLang(

    @JsonKey("40")
    val jsonMember40: String? = null
)
