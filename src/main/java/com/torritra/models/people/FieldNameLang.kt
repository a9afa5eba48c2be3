/*
 * Maps the numeric JSON keys "40" and "34" to two nullable strings.
 */
package com.torritra.models.people

import com.google.gson.annotations.SerializedName

data class FieldNameLang (

  @SerializedName("40") val jsonMember40 : String? = null,
  @SerializedName("34") val jsonMember34 : String? = null

)
