/*
 * Live-status reply with nullable lounge, agenda and room live flags and a nested Count, each null
 * when its key is absent.
 */
package com.torritra.models.livestatus

import com.google.gson.annotations.SerializedName as JsonKey

data class LiveStatusCallResponse(
    @JsonKey("isLoungeLive")
    val isLoungeLive: Boolean? = null,

    @JsonKey("agendaIsLive")
    val agendaIsLive: Boolean? = null,

    @JsonKey("roomIsLive")
    val roomIsLive: Boolean? = null,

    @JsonKey("count")
    val count: Count? = null
)
