/*
 * Holds one person's detail record as Gson reads it from JSON, with each key bound by
 * @SerializedName so Kotlin property names can change without breaking parsing. Nested objects and
 * the agendas list go into their own model types; every other value arrives as raw text that
 * callers convert themselves.
 */
package com.torritra.models.people

import com.google.gson.annotations.SerializedName

/**
 * All properties but userIdOfSpeaker are nullable and default to null, and userIdOfSpeaker
 * defaults to an empty string. Because every constructor parameter has a default, Kotlin emits a
 * no-argument constructor that Gson uses, so a key missing from the JSON keeps its default. Counts
 * and flags such as numBookmark, eventCount and isDeactive are strings, so a check like eventCount
 * == "0" compares text, not numbers. isBookmark is the only var, which lets a caller toggle it in
 * place without copy(). Elements of broadcastStudioAgendaIds are untyped, so Gson gives a Double
 * for a JSON number and a String for text.
 */
data class PeopleDetailResponse(
        @SerializedName("longDescription")
    val longDescription: String? = null,
        @SerializedName("userInfo")
    val userInfo: UserInfo? = null,
        @SerializedName("linkedinUrl")
    val linkedinUrl: String? = null,
        @SerializedName("numBookmark")
    val numBookmark: String? = null,
        @SerializedName("twitterUrl")
    val twitterUrl: String? = null,
        @SerializedName("isStudioHost")
    val isStudioHost: String? = null,
        @SerializedName("eventCount")
    val eventCount: String? = null,
        @SerializedName("categoryName")
    val categoryName: String? = null,
        @SerializedName("presentation")
    val presentation: String? = null,
        @SerializedName("dominantColor")
    val dominantColor: String? = null,
        @SerializedName("createdAt")
    val createdAt: String? = null,
        @SerializedName("multipleFile")
    val multipleFile: String? = null,
        @SerializedName("userHostId")
    val userHostId: String? = null,
        @SerializedName("fbUrl")
    val fbUrl: String? = null,
        @SerializedName("id")
    val id: String? = null,
        @SerializedName("profileImg")
    val profileImg: String? = null,
        @SerializedName("email")
    val email: String? = null,
        @SerializedName("updatedAt")
    val updatedAt: String? = null,
        @SerializedName("eventId")
    val eventId: String? = null,
        @SerializedName("isDeactive")
    val isDeactive: String? = null,
        @SerializedName("isRating")
    val isRating: String? = null,
        @SerializedName("agendas")
    val agendas: List<AgendasItem>? = null,
        @SerializedName("shortDescription")
    val shortDescription: String? = null,
        @SerializedName("presentationFileName")
    val presentationFileName: String? = null,
        @SerializedName("tags")
    val tags: String? = null,
        @SerializedName("userSpeakerId")
    val userSpeakerId: String? = null,
        @SerializedName("updateTimeMilli")
    val updateTimeMilli: String? = null,
        @SerializedName("exhibitorDetails")
    val exhibitorDetails: ExhibitorDetail? = null,
        @SerializedName("organiserId")
    val organiserId: String? = null,
        @SerializedName("presentationTitle")
    val presentationTitle: String? = null,
        @SerializedName("userIdOfSpeaker")
    val userIdOfSpeaker: String = "",
        @SerializedName("name")
    val name: String? = null,
        @SerializedName("instagramUrl")
    val instagramUrl: String? = null,
        @SerializedName("position")
    val position: String? = null,
        @SerializedName("createTimeMilli")
    val createTimeMilli: String? = null,
        @SerializedName("categoryId")
    val categoryId: String? = null,
        @SerializedName("isBookmark")
    var isBookmark: Boolean? = null,
        @SerializedName("broadcastStudioAgendaIds")
    val broadcastStudioAgendaIds: List<Any?>? = null,
        // The attendee's meeting settings, which the profile sheet offers slots from.
        @SerializedName("userMeetings")
    val userMeetings: com.torritra.models.usermeeting.UserMeetingResponse? = null
    )
