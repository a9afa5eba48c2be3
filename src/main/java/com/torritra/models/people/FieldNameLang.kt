package com.torritra.models.people

import com.google.gson.annotations.SerializedName as b_2

/**
 * Entries "40" and "34" are separate fields, and each may be null.
 */
data class FieldNameLang (

  @b_2("40") val jsonMember40 : String? = null,
  @b_2("34") val jsonMember34 : String? = null

)
