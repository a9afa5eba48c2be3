/*
 * Has the same shape as ActiveUserProfilePictures: Gson fills the "thumb" and "orignal" picture
 * strings and leaves each null when its key is absent.
 */
package com.torritra.models.weldetec

import com.google.gson.annotations.SerializedName as JsonKey

data class ExhibitorAnalyticsProfilePictures(

    @field:JsonKey("thumb")
    val thumb: String? = null,

    @field:JsonKey("orignal")
    val orignal: String? = null
)
