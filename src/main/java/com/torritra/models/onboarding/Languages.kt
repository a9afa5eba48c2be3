package com.torritra.models.onboarding

import com.google.gson.annotations.SerializedName

/**
 * The languages the app can show.
 */
data class Languages(
    @field:SerializedName("languageList") val languageList: List<Language>? = null
)
