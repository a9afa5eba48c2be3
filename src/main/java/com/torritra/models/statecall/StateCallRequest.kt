package com.torritra.models.statecall

import com.google.gson.annotations.SerializedName as b_2

/**
 * The start-up call: which event, app version, device and language.
 */
data class StateCallRequest(
    @field:b_2("source") var source: String? = null,
    @field:b_2("event_id") var event_id: Int? = null,
    @field:b_2("app_version") var app_version: String? = null,
    @field:b_2("device_type") var device_type: String? = null,
    @field:b_2("language") var language: Int? = null
)
