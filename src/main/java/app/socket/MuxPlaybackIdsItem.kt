/*
 * Gson model holding a playback id and its policy, both nullable.
 */
package app.socket

import com.google.gson.annotations.SerializedName

data class MuxPlaybackIdsItem(@field:SerializedName("id") val id : String? = null,
                              @field:SerializedName("policy")  val policy: String? = null)
