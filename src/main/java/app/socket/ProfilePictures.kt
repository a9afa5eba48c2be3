/*
 * Gson model of thumb and "orignal" picture URLs, empty by default.
 */
package app.socket

import com.google.gson.annotations.SerializedName

data class ProfilePictures(@field:SerializedName("thumb") val thumb :String? = "",
                           @field:SerializedName("orignal")val orignal : String? = "")
