/*
 * Gson model of a user. The JSON keys mix camelCase and snake_case, and "_id" fills id separately
 * from "user_id". The name fields are var, so they can be changed after parsing.
 */
package app.socket

import com.google.gson.annotations.SerializedName

data class User(@field:SerializedName("firstName") var firstName: String? = null,
                @field:SerializedName("lastName") var lastName: String? = null,
                @field:SerializedName("user_id") val userId: String? = null,
                @field:SerializedName("profilePictures") val profilePictures: ProfilePictures? = null,
                @field:SerializedName("organisation_name") val organisationName : String? = null,
                @field:SerializedName("designation") val designation : String? = null,
                @field:SerializedName("_id") val id : String? = null
)
