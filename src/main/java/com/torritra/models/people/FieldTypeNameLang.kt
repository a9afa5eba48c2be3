package com.torritra.models.people

import com.google.gson.annotations.SerializedName as b_2

/**
 * Declares only the "40" entry; without arguments, jsonMember40 stays null.
 */
data class FieldTypeNameLang (

  @b_2("40") val jsonMember40 : String? = null

)
