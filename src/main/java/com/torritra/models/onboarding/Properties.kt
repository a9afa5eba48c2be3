/*
 * Holds the settings of one form field as read from JSON through Gson's SerializedName keys: file
 * size limits, allowed file types, length, labels with their Lang maps, and display flags.
 */
package com.torritra.models.onboarding

import com.google.gson.annotations.SerializedName

/**
 * Every value is nullable and defaults to null, so an absent key stays null; flag-like keys such
 * as is_number or include_blank are strings, not booleans, so callers compare text.
 */
data class Properties(
    @SerializedName("max_file_size") val maxFileSize: String? = null,
    @SerializedName("file_types") val fileTypes: List<FileTypesItem?>? = null,
    @SerializedName("allowed_max_file_size") val allowedMaxFileSize: String? = null,
    @SerializedName("include_other_option") val includeOtherOption: String? = null,
    @SerializedName("include_blank") val includeBlank: String? = null,
    @SerializedName("length") val length: Length? = null,
    @SerializedName("is_number") val isNumber: String? = null,
    @SerializedName("button_label") val buttonLabel: String? = null,
    @SerializedName("field_type_nameLang") val fieldTypeNameLang: HashMap<String, String>? = null,
    @SerializedName("field_type_name") val fieldTypeName: String? = null,
    @SerializedName("button_labelLang") val buttonLabelLang: HashMap<String, String>? = null,
    @SerializedName("isShowAddButton") val isShowAddButton: String? = null,
)
