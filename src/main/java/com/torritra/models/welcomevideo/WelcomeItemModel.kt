package com.torritra.models.welcomevideo

import com.google.gson.annotations.SerializedName as b_2

/**
 * The two flags are Ints defaulting to 0. The text fields default to empty strings, never null.
 */
data class WelcomeItemModel(
    @b_2("type")
    var welcomeVideoType:String = "",
    @b_2("link")
    var welcomeVideoLink:String = "",
    @b_2("is_home_screen")
    var isHomeScreen:Int = 0,
    @b_2("is_show_after_login")
    var isShowAfterLogin:Int = 0,
    @b_2("thumb")
    var welcomeImageThumb:String = "",
    @b_2("title")
    var welcomeTittle:String = "",
    @b_2("description")
    var welcomeDescription:String = ""

)
