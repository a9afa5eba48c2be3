/*
 * Holds one poll entry as parsed from JSON by Gson. The annotations map server keys, some
 * snake_case, onto camelCase properties. The poll's options, the user's selected options and the
 * results all travel together in one object.
 */
package com.torritra.models.dorteRex

import java.util.ArrayList
import java.util.HashMap

import com.google.gson.annotations.SerializedName as JsonKey

import com.google.gson.internal.LinkedTreeMap

/**
 * pollResult is the only parameter without a default, so callers must supply it. It has no JSON
 * key annotation, so Gson's default naming matches it by its own name. The "poll_result" key fills
 * pollResultAPI, which is typed Any, so callers must check its shape before using it.
 */
data class PollListItem(

    @JsonKey("localCreatedAt")
    var localCreatedAt:Long? = null,

    @JsonKey("moduleType")
    var moduleType: String? = null,

    @JsonKey("pollType")
    var pollType: String? = null,

    @JsonKey("isShowPollReuslt")
    var isShowPollReuslt: String? = null,

    @JsonKey("pollStatus")
    var pollStatus: String? = "",

    @JsonKey("event_id")
    var eventId: Int? = null,

    @JsonKey("isLive")
    var isLive: String = "",

    @JsonKey("totalHits")
    var totalHits: Int? = 0,

    @JsonKey("organiser_id")
    var organiserId: Int? = null,

    @JsonKey("selectedOptions")
    var selectedOptions: HashMap<String, String>? = null,

    @JsonKey("_id")
    var pollId: String? = null,

    @JsonKey("pollQuestion")
    var pollQuestion: String? = null,

    @JsonKey("moduleId")
    var moduleId: String? = null,

    @JsonKey("option")
    var option: ArrayList<GetOptionItem>? = null,

    @JsonKey("sessionPollStatusType")
    var sessionPollStatusType: String? = null,

    @JsonKey("poll_result")
    var pollResultAPI: Any? = null,

    var pollResult: LinkedTreeMap<String, Any>,

    @JsonKey("result")
    var result: HashMap<String, Any>? = null
)
