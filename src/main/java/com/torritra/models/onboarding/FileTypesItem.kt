package com.torritra.models.onboarding

import com.google.gson.annotations.SerializedName

/**
 * Data class to hold file type data
 *
 * @property name Name of the file type
 * @property id Id of the file type
 * @property value Value of the file type
 */
data class FileTypesItem(
    @field:SerializedName("name")
    val name: String? = null,
    @field:SerializedName("id")
    val id: String? = null,
    @field:SerializedName("value")
    val value: Boolean? = null
)
