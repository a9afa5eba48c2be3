/*
 * Carries an exhibitor's engagement settings as Int fields, written by Gson under the listed keys
 * and also Serializable through Java serialization.
 */
package com.torritra.models.weldetec

import com.google.gson.annotations.SerializedName as JsonKey
import java.io.Serializable

/**
 * With Gson's default configuration, fields left null are omitted from the JSON rather than sent
 * as null.
 */
data class ExhibitorEngagementSaveRequest(
    @JsonKey("exhibitorId"  ) var exhibitorId  : Int?   = null,
    @JsonKey("liveChat"     ) var liveChat     : Int?   = null,
    @JsonKey("qna"          ) var qna          : Int?   = null,
    @JsonKey("qnaModeration") var qnaModeration: Int?   = null,
    @JsonKey("livePolls"    ) var livePolls    : Int?   = null,
    @JsonKey("qnaAnonymous" ) var qnaAnonymous : Int?   = null
) : Serializable
