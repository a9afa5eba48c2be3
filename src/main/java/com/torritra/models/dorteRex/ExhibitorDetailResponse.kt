/*
 * Holds one exhibitor's detail record as Gson reads it from JSON, with each property bound to its
 * JSON key by @SerializedName rather than by its Kotlin name. Every field is nullable, so a
 * response that leaves out any key still parses. Only rating, ctaLink, isRatingExhibitorRating and
 * isBookmark are var and can be changed after parsing.
 */
package com.torritra.models.dorteRex

import com.torritra.models.roomresponse.RoomsItem
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson can call
 * before setting fields. A key missing from the JSON therefore keeps its default: phone stays ""
 * and liveChat, qna, qnaModeration and livePolls stay 0. An explicit JSON null still sets them to
 * null. Two keys are renamed here: "id" fills exhibitorProfileDetailId and "isRating" fills
 * isRatingExhibitorRating. Being a data class, equals and hashCode cover every property, the var
 * ones included, so setting isBookmark changes the object's hash code.
 */
data class ExhibitorDetailResponse(

	@SerializedName("isDetailsShared")
	val isDetailsShared: Boolean? = null,
	@SerializedName("spotlightBannerType")
	val spotlightBannerType: String? = null,

	@SerializedName("twitterUrl")
	val twitterUrl: String? = null,

	@SerializedName("rating")
	var rating: String? = null,

	@SerializedName("description")
	val description: String? = null,

	@SerializedName("eventCount")
	val eventCount: String? = null,

	@SerializedName("productVideos")
	val productVideos: String? = null,

	@SerializedName("createdAt")
	val createdAt: String? = null,

	@SerializedName("nextId")
	val nextId: String? = null,

	@SerializedName("isLive")
	val isLive: Boolean? = null,

	@SerializedName("multipleFile")
	val multipleFile: String? = null,

	@SerializedName("websiteUrl")
	val websiteUrl: String? = null,

	@SerializedName("ctaTitle")
	val ctaTitle: String? = null,

	@SerializedName("fbUrl")
	val fbUrl: String? = null,

	@SerializedName("ctaButtonLabel")
	val ctaButtonLabel: String? = null,

	@SerializedName("phoneCode")
	val phoneCode: String? = null,

	@SerializedName("id")
	val exhibitorProfileDetailId: Int? = null,

	@SerializedName("profileImg")
	val profileImg: String? = null,

	@SerializedName("ctaLink")
	var ctaLink: String? = null,

	@SerializedName("assignId")
	val assignId: String? = null,

	@SerializedName("ctaDescription")
	val ctaDescription: String? = null,

	@SerializedName("updatedAt")
	val updatedAt: String? = null,

	@SerializedName("eventId")
	val eventId: String? = null,

	@SerializedName("spotlightBanner")
	val spotlightBanner: String? = null,

	@SerializedName("isRating")
	var isRatingExhibitorRating: String? = null,

	@SerializedName("stallNo")
	val stallNo: String? = null,

	@SerializedName("linkedUrl")
	val linkedUrl: String? = null,

	@SerializedName("brochureFileName")
	val brochureFileName: String? = null,

	@SerializedName("whatsappNo")
	val whatsappNo: String? = null,

	@SerializedName("tags")
	val tags: String? = null,

	@SerializedName("updateTimeMilli")
	val updateTimeMilli: String? = null,

	@SerializedName("productImages")
	val productImages: String? = null,

	@SerializedName("productLabel")
	val productLabel: String? = null,

	@SerializedName("attendeeEmails")
	val attendeeEmails: String? = null,

	@SerializedName("organiserId")
	val organiserId: String? = null,

	@SerializedName("phone")
	val phone: String? = "",

	@SerializedName("name")
	val name: String? = null,

	@SerializedName("location")
	val location: String? = null,

	@SerializedName("instagramUrl")
	val instagramUrl: String? = null,

	@SerializedName("position")
	val position: Int? = null,

	@SerializedName("category")
	val category: String? = null,

	@SerializedName("createTimeMilli")
	val createTimeMilli: String? = null,

	@SerializedName("venueLocation")
	val venueLocation: String? = null,
	
	@SerializedName("roomList")
	val roomList: List<RoomsItem>? = null,

	@SerializedName("isBookmark")
	var isBookmark: Boolean? = null,

	@SerializedName("email")
	val email: String? = null,

	@SerializedName("liveChat")
	val liveChat: Int? = 0,

	@SerializedName("qna")
	val qna: Int? = 0,

	@SerializedName("qnaModeration")
	val qnaModeration: Int? = 0,

	@SerializedName("livePolls")
	val livePolls: Int? = 0
)
