/*
 * Gson-mapped record describing one filter field and its names.
 */
package com.torritra.models.chat

import com.google.gson.annotations.SerializedName

/**
 * Typed as Any, fieldNameLang takes whatever JSON shape the payload carries.
 */
data class FilterFields(
        @SerializedName("_id")
        var Id: String,
        @SerializedName("fieldName")
        var fieldName: String,
        @SerializedName("defaultFieldName")
        var defaultFieldName: String,
        @SerializedName("fieldNameLang")
        var fieldNameLang: Any)
