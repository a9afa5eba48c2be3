/*
 * Holds the fields of a feed post for Gson to write as JSON. Each property's wire key comes from
 * its SerializedName annotation, not from the Kotlin name, so keys mix snake_case and camelCase,
 * and renaming a property leaves the JSON unchanged.
 */
package com.torritra.models.feeds

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Every property is a nullable var defaulting to null, so a caller can build an empty instance and
 * set only what a given post needs; under Gson's defaults, null properties are omitted from the
 * output. Flags such as isOther and isTemplateType travel as strings, not booleans.
 */
data class FeedPostRequest(
    @JsonKey("image")
    var image: String? = null,
    @JsonKey("custom_tag")
    var customTag: List<String>? = null,
    @JsonKey("image_height")
    var imageHeight: Int? = null,
    @JsonKey("feedType")
    var feedType: String? = null,
    @JsonKey("imageUrl")
    var imageUrl: String? = null,
    @JsonKey("video")
    var video: String? = null,
    @JsonKey("image_width")
    var imageWidth: Int? = null,
    @JsonKey("video_sub_type")
    var videoSubType: String? = null,
    @JsonKey("userId")
    var userId: String? = null,
    @JsonKey("info")
    var info: String? = null,
    @JsonKey("template")
    var template: String? = null,
    @JsonKey("isTemplateType")
    var isTemplateType: String? = null,
    @JsonKey("intro_type")
    var introType: String? = null,
    @JsonKey("pollType")
    var pollType: String? = null,
    @JsonKey("pollQuestion")
    var pollQuestion: String? = null,
    @JsonKey("pollStartMilli")
    var pollStartMilli: Long? = null,
    @JsonKey("pollEndMilli")
    var pollEndMilli: Long? = null,
    @JsonKey("isOther")
    var isOther: String? = null,
    @JsonKey("options")
    var options: String? = null,
    @JsonKey("device_type")
    var deviceType: String? = null,
    @JsonKey("title")
    var title: String? = null,
    @JsonKey("description")
    var description: String? = null,
    @JsonKey("url")
    var url: String? = null
)
