/*
 * Carries the fields a caller sets for contest and feed requests, such as paging, contest or feed
 * ids, media details, a reason and answers. Gson writes it to JSON and leaves out null fields
 * unless it is set to serialize nulls.
 */
package com.torritra.models.contest

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Every property defaults to null, so any one can be left unset. Only the video sub type, image
 * height and image width are mapped to snake_case keys. The other properties keep their own names
 * as keys.
 */
data class ContestRequest(
    var status: String? = null,
    var contestType: String? = null,
    var page: Int? = null,
    var limit: Int? = null,
    var contestId: String? = null,
    var feedId: String? = null,
    var type: String? = null,
    var info: String? = null,
    var imageUrl: String? = null,
    var video:String? = null,
    var imageFileName: String? = null,
    var feedType: String? = null,
    var reason:String? = null,

    @field:JsonKey("video_sub_type")
    var videoSubType: String? = null,
    @field:JsonKey("image_height")
    var imageHeight: String? = null,
    @field:JsonKey("image_width")
    var imageWidth: String? = null,

    @field:JsonKey("answers")
    var answers: ArrayList<Answers?>? = null
)
