package app.socket

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields stay null when their keys are absent.
 */
data class MuxPlaybackIdsItem(@field:b_2("id") val id : String? = null,
                              @field:b_2("policy")  val policy: String? = null)
