package app.socket

import com.google.gson.annotations.SerializedName as b_2

/**
 * The profile pictures inside a socket broadcast's data (the keys are "orignal", "middle" and
 * "thumb"); original reads orignal.
 */
data class ProfilePictures2(
    @field:b_2("orignal") var orignal: String? = "",
    @field:b_2("middle") var middle: String? = "",
    @field:b_2("thumb") var thumb: String? = ""
) {
    val original: String?
        get() = orignal
}
