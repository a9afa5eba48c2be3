package com.torritra.models.profile

import com.google.gson.annotations.SerializedName

/**
 * Which notifications of one kind the organiser lets users choose, by desktop and e-mail.
 */
data class OrganiserSettingItem(
    @field:SerializedName("communityFunctionalityTypeId") val communityFunctionalityTypeId: Int? = null,
    @field:SerializedName("isDesktop") val isDesktop: Int? = null,
    @field:SerializedName("isEmail") val isEmail: Int? = null
)
