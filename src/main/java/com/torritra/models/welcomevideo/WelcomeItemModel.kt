/*
 * Gson-mapped welcome item carrying a video type, link, thumbnail, title and description, each
 * defaulting to an empty string.
 */
package com.torritra.models.welcomevideo

import com.google.gson.annotations.SerializedName

/**
 * isHomeScreen and isShowAfterLogin are Int flags that default to 0, so callers compare numbers
 * rather than booleans.
 */
data class WelcomeItemModel(
    @SerializedName("type")
    var welcomeVideoType:String = "",
    @SerializedName("link")
    var welcomeVideoLink:String = "",
    @SerializedName("is_home_screen")
    var isHomeScreen:Int = 0,
    @SerializedName("is_show_after_login")
    var isShowAfterLogin:Int = 0,
    @SerializedName("thumb")
    var welcomeImageThumb:String = "",
    @SerializedName("title")
    var welcomeTittle:String = "",
    @SerializedName("description")
    var welcomeDescription:String = ""

)
