package com.torritra.models.onboarding

import com.google.gson.annotations.SerializedName

/**
 * Data class to hold [CoverImage] details
 *
 * @property eventId Event ID
 * @property organiserId Organiser Id
 * @property name Image Name
 * @property position Image Position
 * @property type Image type
 * @property isTemplateType is Template type
 */
data class CoverImage(
    @field:SerializedName("event_id")
    val eventId: Int? = null,
    @field:SerializedName("organiser_id")
    val organiserId: Int? = null,
    @field:SerializedName("name")
    var name: String? = null,
    @field:SerializedName("position")
    val position: Int? = null,
    @field:SerializedName("type")
    val type: String? = null,
    @field:SerializedName("is_template_type")
    var isTemplateType: String? = null
)
