/*
 * Gson-mapped pair of a nullable numeric id and a welcome_video_id string.
 */
package com.torritra.models.welcomevideo

import com.google.gson.annotations.SerializedName

data class WelcomeModel(
    @SerializedName("id")
    var id:Int? = null,
    @SerializedName("welcome_video_id")
    var welcomeVideoId :String = ""
) {

}
