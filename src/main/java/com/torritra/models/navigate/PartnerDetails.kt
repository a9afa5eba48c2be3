/*
 * Holds partner details that Gson reads from JSON, with @SerializedName mapping each snake_case or
 * camelCase key onto a Kotlin property.
 */
package com.torritra.models.navigate

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so an absent key leaves null; the is-prefixed
 * flags are Ints rather than Booleans.
 */
data class PartnerDetails(

    @SerializedName("e_name")
    val eName: String? = null,

    @SerializedName("staticType")
    val staticType: String? = null,

    @SerializedName("e_profile_img")
    val eProfileImg: String? = null,

    @SerializedName("e_id")
    val eId: Int? = null,

    @SerializedName("isManageProfile")
    val isManageProfile: Int? = null,

    @SerializedName("isPremium")
    val isPremium: Int? = null,

    @SerializedName("isShowAnalytics")
    val isShowAnalytics: Int? = null
)
