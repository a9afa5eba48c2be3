package app.socket

import com.google.gson.annotations.SerializedName as b_2

/**
 * The person in a lounge broadcast. On the lounge page (data.user) it carries userId, userName and
 * the seat taken as userData (the person with the table's tableId); on a table's channel
 * (data.detail.user) it is the seated person.
 */
data class LoungeUser(
    @field:b_2("userId") val userId: String = "",
    @field:b_2("userName") val userName: String? = null,
    @field:b_2("userData") val userData: LoungeUser? = null,
    @field:b_2("tableId") val tableId: String? = null,
    @field:b_2("firstName") val firstName: String? = null,
    @field:b_2("lastName") val lastName: String? = null,
    @field:b_2("designation") val designation: String? = null,
    @field:b_2("organisation_name") val organisation: String? = null,
    @field:b_2("email") val email: String? = null,
    @field:b_2("profilePictures") val profilePictures: ProfilePictures2? = null,
    @field:b_2("userType") val userType: Int? = null,
    @field:b_2("country") val country: String? = null,
    @field:b_2("city") val city: String? = null,
    @field:b_2("about") val about: String? = null,
    @field:b_2("website") val website: String? = null,
    @field:b_2("linkedinUrl") val linkedinUrl: String? = null,
    @field:b_2("twitterUrl") val twitterUrl: String? = null,
    @field:b_2("facebookUrl") val facebookUrl: String? = null,
    @field:b_2("instagramUrl") val instagramUrl: String? = null,
    @field:b_2("uid") val uid: String? = null
)
