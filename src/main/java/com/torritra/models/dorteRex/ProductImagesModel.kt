/*
 * Carries one product image record decoded from JSON and implements Serializable so it can go
 * through Java serialization.
 */
package com.torritra.models.dorteRex

import com.google.gson.annotations.SerializedName as JsonKey
import java.io.Serializable

/**
 * Title and id default to null, while the other four fields default to empty strings, so callers
 * must handle both.
 */
data class ProductImagesModel(
    @JsonKey("img_file_name")
    var img_file_name: String? = "",
    @JsonKey("title")
    var title: String? = null,
    @JsonKey("id")
    var id: Int? = null,
    @JsonKey("link")
    var link: String? = "",
    @JsonKey("button_label")
    var button_label: String? = "",
    @JsonKey("description")
    var description: String? = ""
) : Serializable
