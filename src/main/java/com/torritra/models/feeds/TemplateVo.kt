package com.torritra.models.feeds

import com.google.gson.annotations.SerializedName as b_2

/**
 * One intro-post background template; only the selected one is drawn highlighted.
 */
data class TemplateVo(
    @field:b_2("name") val name: String? = null,
    var isSelected: Boolean = false
)
