package com.torritra.models.chat

import com.google.gson.annotations.SerializedName as b_2

/**
 * fieldNameLang is typed Any, so callers must check its runtime type before use.
 */
data class FilterFields(
        @b_2("_id")
        var Id: String,
        @b_2("fieldName")
        var fieldName: String,
        @b_2("defaultFieldName")
        var defaultFieldName: String,
        @b_2("fieldNameLang")
        var fieldNameLang: Any)
