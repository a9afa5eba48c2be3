package com.torritra.models.people

import com.google.gson.annotations.SerializedName as b_2

/**
 * Flags and sizes such as isNumber and maxFileSize are typed String, not Boolean or Int, so
 * callers must parse them. Every field defaults to null.
 */
data class Properties(
        @b_2("include_other_option") val includeOtherOption: String? = null,
        @b_2("length") val length: Length? = null,
        @b_2("is_number") val isNumber: String? = null,
        @b_2("isShowAddButton") val isShowAddButton: String? = null,
        @b_2("field_type_nameLang") val fieldTypeNameLang: FieldTypeNameLang? = null,
        @b_2("button_labelLang") val buttonLabelLang: ButtonLabelLang? = null,
        @b_2("field_type_name") val fieldTypeName: String? = null,
        @b_2("button_label") val buttonLabel: String? = null,
        @b_2("max_file_size") val maxFileSize: String? = null,
        @b_2("file_types") val fileTypes: List<FileTypesItem>? = null,
        @b_2("allowed_max_file_size") val allowedMaxFileSize: String? = null,
        @b_2("include_blank") val includeBlank: String? = null
)
