/*
 * Maps a file entry's JSON keys, including snake_case ones such as type_id and type_name, onto
 * Kotlin properties through Gson's SerializedName.
 */
package com.torritra.models.dorteRex

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * format and isInBriefcase default to an empty string and progress defaults to 0, not null;
 * typeId, briefcaseType, isHidden, isActive and type are read-only.
 */
data class ProductFilesModel(
    @JsonKey("filename")
    var filename: String? = null,
    @JsonKey("format")
    var format: String? = "",
    @JsonKey("real_filename")
    var real_filename: String? = null,
    @JsonKey("type_id")
    val typeId: String? = null,
    @JsonKey("briefcase_type")
    val briefcaseType: String? = null,
    @JsonKey("isHidden")
    val isHidden: String? = null,
    @JsonKey("isActive")
    val isActive: String? = null,
    @JsonKey("type")
    val type: String? = null,
    @JsonKey("isInBriefcase")
    var isInBriefcase: String? = "",
    @JsonKey("progress")
    var progress: Int? = 0,
    @JsonKey("type_name")
    var typeName: String? = null,
    @JsonKey("id")
    var id: String? = null,
)
