/*
 * Paging parameters and a time zone, each null by default, which Gson omits when serializing.
 */
package com.torritra.models.mysession

import com.google.gson.annotations.SerializedName as JsonKey

data class MySessionRequest(


    @JsonKey("limit")
    var limit: Int? = null,

    @JsonKey("page")
    var page: Int? = null,

    @JsonKey("time_zone")
    var time_zone: String? = null
)
