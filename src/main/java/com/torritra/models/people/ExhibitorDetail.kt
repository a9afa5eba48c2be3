package com.torritra.models.people

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is optional; data-class equality and copy cover all five values.
 */
data class ExhibitorDetail (

  @b_2("id") val id : String? = null,
  @b_2("name") val name : String? = null,
  @b_2("profileImg") val profileImg : String? = null,
  @b_2("description") val description : String? = null,
  @b_2("websiteUrl") val websiteUrl : String? = null

)
