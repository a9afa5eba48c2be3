package app.socket

import com.google.gson.annotations.SerializedName

/**
 * The profile pictures inside a socket broadcast's data (the keys are "orignal", "middle" and
 * "thumb"); original reads orignal.
 */
data class ProfilePictures2(
    @field:SerializedName("orignal") var orignal: String? = "",
    @field:SerializedName("middle") var middle: String? = "",
    @field:SerializedName("thumb") var thumb: String? = ""
) {
    val original: String?
        get() = orignal
}
