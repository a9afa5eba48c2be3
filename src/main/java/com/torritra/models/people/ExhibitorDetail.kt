/*
 * Gson model of an exhibitor: id, name, profile image, description and website URL.
 */
package com.torritra.models.people

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable strings that default to null when absent.
 */
data class ExhibitorDetail (

  @SerializedName("id") val id : String? = null,
  @SerializedName("name") val name : String? = null,
  @SerializedName("profileImg") val profileImg : String? = null,
  @SerializedName("description") val description : String? = null,
  @SerializedName("websiteUrl") val websiteUrl : String? = null

)
