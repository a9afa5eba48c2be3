package com.torritra.models.onboarding

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable and defaults to null, so an empty object can be built. Flags such as
 * isNumber and includeBlank are held as Strings, not Booleans.
 */
data class Properties(
    @b_2("max_file_size") val maxFileSize: String? = null,
    @b_2("file_types") val fileTypes: List<FileTypesItem?>? = null,
    @b_2("allowed_max_file_size") val allowedMaxFileSize: String? = null,
    @b_2("include_other_option") val includeOtherOption: String? = null,
    @b_2("include_blank") val includeBlank: String? = null,
    @b_2("length") val length: Length? = null,
    @b_2("is_number") val isNumber: String? = null,
    @b_2("button_label") val buttonLabel: String? = null,
    @b_2("field_type_nameLang") val fieldTypeNameLang: HashMap<String, String>? = null,
    @b_2("field_type_name") val fieldTypeName: String? = null,
    @b_2("button_labelLang") val buttonLabelLang: HashMap<String, String>? = null,
    @b_2("isShowAddButton") val isShowAddButton: String? = null,
)
