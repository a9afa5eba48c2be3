package com.torritra.models.userinteraction

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is optional and defaults to null; data class equality compares all three values.
 */
data class OrganisationListItem(

    @b_2("name")
    val name: String? = null,

    @b_2("id")
    val id: String? = null,

    @b_2("type")
    val type: String? = null
)
