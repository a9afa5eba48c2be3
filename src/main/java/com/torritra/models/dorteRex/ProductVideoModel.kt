/*
 * Carries one product video record decoded from JSON, with caption, links, type and thumb, and
 * implements Serializable for Java serialization.
 */
package com.torritra.models.dorteRex

import com.google.gson.annotations.SerializedName as JsonKey
import java.io.Serializable

/**
 * Every field defaults to null.
 */
data class ProductVideoModel(
    @JsonKey("caption")
    var caption: String? = null,
    @JsonKey("link")
    var link: String? = null,
    @JsonKey("youtube_link")
    var youtube_link: String? = null,
    @JsonKey("type")
    var type: String? = null,
    @JsonKey("thumb")
    var thumb: String? = null
) : Serializable
