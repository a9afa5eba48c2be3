package com.torritra.models.onboarding

import com.google.gson.annotations.SerializedName as b_2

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
    @field:b_2("event_id")
    val eventId: Int? = null,
    @field:b_2("organiser_id")
    val organiserId: Int? = null,
    @field:b_2("name")
    var name: String? = null,
    @field:b_2("position")
    val position: Int? = null,
    @field:b_2("type")
    val type: String? = null,
    @field:b_2("is_template_type")
    var isTemplateType: String? = null
)
