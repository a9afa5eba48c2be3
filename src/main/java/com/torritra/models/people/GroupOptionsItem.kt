package com.torritra.models.people

import com.google.gson.annotations.SerializedName as b_2

/**
 * isRequired and isDisabledField are strings, not Booleans; every field defaults to null.
 */
data class GroupOptionsItem (

  @b_2("isRequired") val isRequired : String? = null,
  @b_2("fieldName") val fieldName : String? = null,
  @b_2("isDisabledField") val isDisabledField : String? = null,
  @b_2("id") val id : String? = null,
  @b_2("fieldType") val fieldType : String? = null

)
