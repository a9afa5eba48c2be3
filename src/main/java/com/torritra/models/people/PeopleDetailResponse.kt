package com.torritra.models.people

import com.google.gson.annotations.SerializedName as b_2

/**
 * Counts, flags and timestamps such as numBookmark, isDeactive and createTimeMilli are held as
 * nullable strings, so callers must parse them and handle null or non-numeric text. Every property
 * defaults to null except userIdOfSpeaker, which is non-null and defaults to an empty string.
 * isBookmark is the only var, so it can be toggled in place, and equals and hashCode then change
 * with it.
 */
data class PeopleDetailResponse(
        @b_2("longDescription")
    val longDescription: String? = null,
        @b_2("userInfo")
    val userInfo: UserInfo? = null,
        @b_2("linkedinUrl")
    val linkedinUrl: String? = null,
        @b_2("numBookmark")
    val numBookmark: String? = null,
        @b_2("twitterUrl")
    val twitterUrl: String? = null,
        @b_2("isStudioHost")
    val isStudioHost: String? = null,
        @b_2("eventCount")
    val eventCount: String? = null,
        @b_2("categoryName")
    val categoryName: String? = null,
        @b_2("presentation")
    val presentation: String? = null,
        @b_2("dominantColor")
    val dominantColor: String? = null,
        @b_2("createdAt")
    val createdAt: String? = null,
        @b_2("multipleFile")
    val multipleFile: String? = null,
        @b_2("userHostId")
    val userHostId: String? = null,
        @b_2("fbUrl")
    val fbUrl: String? = null,
        @b_2("id")
    val id: String? = null,
        @b_2("profileImg")
    val profileImg: String? = null,
        @b_2("email")
    val email: String? = null,
        @b_2("updatedAt")
    val updatedAt: String? = null,
        @b_2("eventId")
    val eventId: String? = null,
        @b_2("isDeactive")
    val isDeactive: String? = null,
        @b_2("isRating")
    val isRating: String? = null,
        @b_2("agendas")
    val agendas: List<AgendasItem>? = null,
        @b_2("shortDescription")
    val shortDescription: String? = null,
        @b_2("presentationFileName")
    val presentationFileName: String? = null,
        @b_2("tags")
    val tags: String? = null,
        @b_2("userSpeakerId")
    val userSpeakerId: String? = null,
        @b_2("updateTimeMilli")
    val updateTimeMilli: String? = null,
        @b_2("exhibitorDetails")
    val exhibitorDetails: ExhibitorDetail? = null,
        @b_2("organiserId")
    val organiserId: String? = null,
        @b_2("presentationTitle")
    val presentationTitle: String? = null,
        @b_2("userIdOfSpeaker")
    val userIdOfSpeaker: String = "",
        @b_2("name")
    val name: String? = null,
        @b_2("instagramUrl")
    val instagramUrl: String? = null,
        @b_2("position")
    val position: String? = null,
        @b_2("createTimeMilli")
    val createTimeMilli: String? = null,
        @b_2("categoryId")
    val categoryId: String? = null,
        @b_2("isBookmark")
    var isBookmark: Boolean? = null,
        @b_2("broadcastStudioAgendaIds")
    val broadcastStudioAgendaIds: List<Any?>? = null,
        // The attendee's meeting settings, which the profile sheet offers slots from.
        @b_2("userMeetings")
    val userMeetings: com.torritra.models.usermeeting.UserMeetingResponse? = null
    )
