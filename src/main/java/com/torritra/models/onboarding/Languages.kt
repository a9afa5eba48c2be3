package com.torritra.models.onboarding

import com.google.gson.annotations.SerializedName as b_2

/**
 * The languages the app can show.
 */
data class Languages(
    @field:b_2("languageList") val languageList: List<Language>? = null
)
