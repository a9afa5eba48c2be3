/*
 * Holds the fields that login, sign-up, OTP, social sign-in and password-change requests send as
 * JSON, named through Gson keys. Every property is nullable and defaults to null, so a caller
 * fills in only what its call needs. Gson leaves out null fields unless it is set to serialize
 * nulls.
 */
package com.torritra.models.login

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Some JSON keys differ from the property names: socialId is written as "id", and latitude and
 * longitude as "lat" and "long". The keys also mix snake_case and camelCase, so each key must
 * match the server's spelling exactly. Java serialization works here because ArrayList, HashMap
 * and String are all Serializable.
 */
data class UserRequest(
    @JsonKey("email")
    var email: String? = null,

    @JsonKey("mode")
    var mode: String? = null,

    @JsonKey("password")
    var password: String? = null,

    //for otp flag
    @JsonKey("is_otp_login")
    var isOtpLogin: Boolean? = null,

    @JsonKey("otp")
    var otp: String? = null,

    @JsonKey("firstName")
    var firstName: String? = null,

    @JsonKey("lastName")
    var lastName: String? = null,

    @JsonKey("appLanguage")
    var appLanguage: Int? = null,

    @JsonKey("socialMode")
    var socialMode: String? = null,

    @JsonKey("id")
    var socialId: String? = null,

    @JsonKey("token")
    var token: String? = null,

    @JsonKey("device_token")
    var deviceToken: String? = null,

    @JsonKey("app_type")
    var appType: String? = null,

    @JsonKey("lat")
    var latitude: String? = null,

    @JsonKey("long")
    var longitude: String? = null,

    @JsonKey("device_name")
    var deviceName: String? = null,

    @JsonKey("confirmPassword")
    var confirmPassword: String? = null,

    @JsonKey("user_consent_data")
    var userConsents: ArrayList<HashMap<String, String>>? = null,

    @JsonKey("currentPassword")
    var currentPassword: String ?=null,

    ) : Serializable
