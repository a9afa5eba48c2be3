package com.torritra.models.feeds

import com.google.gson.annotations.SerializedName

/**
 * One intro-post background template; only the selected one is drawn highlighted.
 */
data class TemplateVo(
    @field:SerializedName("name") val name: String? = null,
    var isSelected: Boolean = false
)
