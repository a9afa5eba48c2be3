/*
 * Gson model of one option: its id, its name and a nested NameLang entry.
 */
package com.torritra.models.people

import com.google.gson.annotations.SerializedName as JsonKey

data class OptionsLangItem(

    @JsonKey("name")
    val name: String? = null,

    @JsonKey("nameLang")
    val nameLang: NameLang? = null,

    @JsonKey("id")
    val id: String? = null
)
