/*
 * Holds the signed-in user's name, images, role, access token, event, country, language and time
 * display settings as one mutable record, with all fields settable after construction.
 */
package com.torritra.models.user

import com.google.gson.annotations.SerializedName

data class LoggedInUserDetails(
    var firstName: String? = null,
    var lastName: String? = null,
    var loggedInUserMongoId: String? = null,
    var profileThumb: String? = null,
    var profileOriginal: String? = null,
    var userRole: String? = null,
    var designation: String? = null,
    var accessToken: String? = null,
    var eventId: Int? = null,
    var isUserLoggedIn: Boolean? = false,
    var country: String? = null,
    @SerializedName("organisation_name") var organisationName: String? = null,
    var timezone: String? = null,
    var default_timezone: String? = null,
    var languageId: Int? = null,
    var languageCode: String? = null,
    var languageName: String? = null,
    var timeFormat: String? = null)
