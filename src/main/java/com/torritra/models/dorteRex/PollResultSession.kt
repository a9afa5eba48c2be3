/*
 * Pairs a JSON "_id" key with an integer "value" through Gson.
 */
package com.torritra.models.dorteRex

import com.google.gson.annotations.SerializedName as JsonKey

data class PollResultSession(
    @JsonKey("_id")
    var id:String,
    @JsonKey("value")
    var value:Int
)
