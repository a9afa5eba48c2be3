package app.socket

import com.google.gson.annotations.SerializedName as b_2

/**
 * The keys are "thumb" and "orignal", and both default to empty strings.
 */
data class ProfilePictures(@field:b_2("thumb") val thumb :String? = "",
                           @field:b_2("orignal")val orignal : String? = "")
