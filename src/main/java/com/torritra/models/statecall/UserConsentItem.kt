package com.torritra.models.statecall

import com.google.gson.annotations.SerializedName

/**
 * One consent the user is asked for at login.
 */
data class UserConsentItem(
    @field:SerializedName("content") val content: String? = null,
    @field:SerializedName("userConsentSingleTypeId") val userConsentSingleTypeId: String? = null,
    var isSelected: Boolean = false
)
