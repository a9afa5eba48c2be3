/*
 * Holds the settings of one form field, mapped by Gson from JSON keys named in each annotation,
 * including nested language and file-type objects.
 */
package com.torritra.models.people

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a missing key stays null; flags and file
 * sizes arrive as strings, so callers compare text rather than booleans or numbers.
 */
data class Properties(
        @SerializedName("include_other_option") val includeOtherOption: String? = null,
        @SerializedName("length") val length: Length? = null,
        @SerializedName("is_number") val isNumber: String? = null,
        @SerializedName("isShowAddButton") val isShowAddButton: String? = null,
        @SerializedName("field_type_nameLang") val fieldTypeNameLang: FieldTypeNameLang? = null,
        @SerializedName("button_labelLang") val buttonLabelLang: ButtonLabelLang? = null,
        @SerializedName("field_type_name") val fieldTypeName: String? = null,
        @SerializedName("button_label") val buttonLabel: String? = null,
        @SerializedName("max_file_size") val maxFileSize: String? = null,
        @SerializedName("file_types") val fileTypes: List<FileTypesItem>? = null,
        @SerializedName("allowed_max_file_size") val allowedMaxFileSize: String? = null,
        @SerializedName("include_blank") val includeBlank: String? = null
)
