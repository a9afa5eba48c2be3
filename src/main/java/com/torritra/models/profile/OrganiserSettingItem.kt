package com.torritra.models.profile

import com.google.gson.annotations.SerializedName as b_2

/**
 * Which notifications of one kind the organiser lets users choose, by desktop and e-mail.
 */
data class OrganiserSettingItem(
    @field:b_2("communityFunctionalityTypeId") val communityFunctionalityTypeId: Int? = null,
    @field:b_2("isDesktop") val isDesktop: Int? = null,
    @field:b_2("isEmail") val isEmail: Int? = null
)
