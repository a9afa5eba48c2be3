package app.socket

import com.google.gson.annotations.SerializedName as b_2

/**
 * The keys mix camelCase and snake_case, as in user_id and _id. Only firstName and lastName are
 * mutable.
 */
data class User(@field:b_2("firstName") var firstName: String? = null,
                @field:b_2("lastName") var lastName: String? = null,
                @field:b_2("user_id") val userId: String? = null,
                @field:b_2("profilePictures") val profilePictures: ProfilePictures? = null,
                @field:b_2("organisation_name") val organisationName : String? = null,
                @field:b_2("designation") val designation : String? = null,
                @field:b_2("_id") val id : String? = null
)
