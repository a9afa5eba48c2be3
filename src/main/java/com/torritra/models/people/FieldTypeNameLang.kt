/*
 * Maps the numeric JSON key "40" to a nullable type-name string.
 */
package com.torritra.models.people

import com.google.gson.annotations.SerializedName

data class FieldTypeNameLang (

  @SerializedName("40") val jsonMember40 : String? = null

)
