/*
 * Holds the fields of a poll request, and Gson's SerializedName, imported here as JsonKey, maps
 * each one to a JSON key of the same name.
 */
package com.torritra.models.dorteRex

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Every property is nullable and defaults to null, so a caller can fill in only the fields one
 * call needs; isOptionsUpdate is a String, while limit, currentPage and sessionId are Ints.
 */
data class PollRequest(
    @JsonKey("moduleType")
    var moduleType: String? = null,
    @JsonKey("pollType")
    var pollType: String? = null,
    @JsonKey("options")
    var options: List<OptionsItem>? = null,
    @JsonKey("pollQuestion")
    var pollQuestion: String? = null,
    @JsonKey("moduleId")
    var moduleId: String? = null,
    @JsonKey("pollId")
    var pollId: String? = null,
    @JsonKey("optionId")
    var optionId: String? = null,
    @JsonKey("limit")
    var limit: Int? = null,
    @JsonKey("currentPage")
    var currentPage: Int? = null,
    @JsonKey("isOptionsUpdate")
    var isOptionsUpdate: String? = null,
    @JsonKey("action")
    var action: String? = null,
    @JsonKey("sessionId")
    var sessionId: Int? = null,
    @JsonKey("channelId")
    var channelId: String? = null
)
