package app.socket

import com.google.gson.annotations.SerializedName

/**
 * The person in a lounge broadcast. On the lounge page (data.user) it carries userId, userName and
 * the seat taken as userData (the person with the table's tableId); on a table's channel
 * (data.detail.user) it is the seated person.
 */
data class LoungeUser(
    @field:SerializedName("userId") val userId: String = "",
    @field:SerializedName("userName") val userName: String? = null,
    @field:SerializedName("userData") val userData: LoungeUser? = null,
    @field:SerializedName("tableId") val tableId: String? = null,
    @field:SerializedName("firstName") val firstName: String? = null,
    @field:SerializedName("lastName") val lastName: String? = null,
    @field:SerializedName("designation") val designation: String? = null,
    @field:SerializedName("organisation_name") val organisation: String? = null,
    @field:SerializedName("email") val email: String? = null,
    @field:SerializedName("profilePictures") val profilePictures: ProfilePictures2? = null,
    @field:SerializedName("userType") val userType: Int? = null,
    @field:SerializedName("country") val country: String? = null,
    @field:SerializedName("city") val city: String? = null,
    @field:SerializedName("about") val about: String? = null,
    @field:SerializedName("website") val website: String? = null,
    @field:SerializedName("linkedinUrl") val linkedinUrl: String? = null,
    @field:SerializedName("twitterUrl") val twitterUrl: String? = null,
    @field:SerializedName("facebookUrl") val facebookUrl: String? = null,
    @field:SerializedName("instagramUrl") val instagramUrl: String? = null,
    @field:SerializedName("uid") val uid: String? = null
)
