package com.torritra.models.onboarding

import json.JsonKey

/**
 * Paging values for a settings request; both stay null until set.
 */
data class UserSettingRequest(

    @JsonKey("limit")
    var limit: Int? = null,

    @JsonKey("page")
    var page: Int? = null
)
