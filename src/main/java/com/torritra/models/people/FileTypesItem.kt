package com.torritra.models.people

import com.google.gson.annotations.SerializedName as b_2

/**
 * value is a nullable Boolean, so null is distinct from false here.
 */
data class FileTypesItem(
    @b_2("name") val name: String? = null,
    @b_2("id") val id: String? = null,
    @b_2("value") val value: Boolean? = null,

    )
