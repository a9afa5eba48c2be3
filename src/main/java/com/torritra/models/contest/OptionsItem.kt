package com.torritra.models.contest

import com.google.gson.annotations.SerializedName

/**
 * isSelected has no SerializedName tag and starts false; the other two flags are strings.
 */
data class OptionsItem(
    @SerializedName("_id")
    val id: String? = null,
    @SerializedName("position")
    val position: Int? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("isCorrectAnswer")
    val isCorrectAnswer: String? = null,
    @SerializedName("isChecked")
    var isChecked: String? = null,
    var isSelected: Boolean = false
)
