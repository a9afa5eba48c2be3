/*
 * Gson model of a form field option whose flags, such as isRequired, arrive as strings.
 */
package com.torritra.models.people

import com.google.gson.annotations.SerializedName

/**
 * Each of the five fields is nullable and stays null when absent.
 */
data class GroupOptionsItem (

  @SerializedName("isRequired") val isRequired : String? = null,
  @SerializedName("fieldName") val fieldName : String? = null,
  @SerializedName("isDisabledField") val isDisabledField : String? = null,
  @SerializedName("id") val id : String? = null,
  @SerializedName("fieldType") val fieldType : String? = null

)
