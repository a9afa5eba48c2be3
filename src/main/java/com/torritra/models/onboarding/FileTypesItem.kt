package com.torritra.models.onboarding

import com.google.gson.annotations.SerializedName as b_2

/**
 * Data class to hold file type data
 *
 * @property name Name of the file type
 * @property id Id of the file type
 * @property value Value of the file type
 */
data class FileTypesItem(
    @field:b_2("name")
    val name: String? = null,
    @field:b_2("id")
    val id: String? = null,
    @field:b_2("value")
    val value: Boolean? = null
)
