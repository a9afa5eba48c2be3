/*
 * Carries the paging values limit and page for a user setting request.
 */
package com.torritra.models.onboarding

import com.google.gson.annotations.SerializedName as JsonKey

data class UserSettingRequest(

    @JsonKey("limit")
    var limit: Int? = null,

    @JsonKey("page")
    var page: Int? = null
)
