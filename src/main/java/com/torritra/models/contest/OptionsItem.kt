package com.torritra.models.contest

import com.google.gson.annotations.SerializedName as b_2

/**
 * isSelected has no b_2 tag and starts false; the other two flags are strings.
 */
data class OptionsItem(
    @b_2("_id")
    val id: String? = null,
    @b_2("position")
    val position: Int? = null,
    @b_2("title")
    val title: String? = null,
    @b_2("isCorrectAnswer")
    val isCorrectAnswer: String? = null,
    @b_2("isChecked")
    var isChecked: String? = null,
    var isSelected: Boolean = false
)
