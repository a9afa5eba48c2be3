package com.torritra.models.welcomevideo

import com.google.gson.annotations.SerializedName as b_2

/**
 * id defaults to null, while welcomeVideoId defaults to an empty string.
 */
data class WelcomeModel(
    @b_2("id")
    var id:Int? = null,
    @b_2("welcome_video_id")
    var welcomeVideoId :String = ""
) {

}
