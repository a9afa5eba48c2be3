package com.torritra.models.statecall

import com.google.gson.annotations.SerializedName as b_2

/**
 * One consent the user is asked for at login.
 */
data class UserConsentItem(
    @field:b_2("content") val content: String? = null,
    @field:b_2("userConsentSingleTypeId") val userConsentSingleTypeId: String? = null,
    var isSelected: Boolean = false
)
