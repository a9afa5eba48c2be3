package com.torritra.models.dorteRex

import com.torritra.models.roomresponse.RoomsItem
import com.google.gson.annotations.SerializedName as b_2

/**
 * Every property is nullable and has a default, so an instance can be built with no arguments;
 * phone then starts as an empty string and liveChat, qna, qnaModeration and livePolls start at 0
 * rather than null. The annotation strings, not property names, carry keys such as "id" and
 * "isRating", so renaming a property leaves them alone. Counts and times are held as String. The
 * var fields feed equals and hashCode, so changing one alters both.
 */
data class ExhibitorDetailResponse(

	@b_2("isDetailsShared")
	val isDetailsShared: Boolean? = null,
	@b_2("spotlightBannerType")
	val spotlightBannerType: String? = null,

	@b_2("twitterUrl")
	val twitterUrl: String? = null,

	@b_2("rating")
	var rating: String? = null,

	@b_2("description")
	val description: String? = null,

	@b_2("eventCount")
	val eventCount: String? = null,

	@b_2("productVideos")
	val productVideos: String? = null,

	@b_2("createdAt")
	val createdAt: String? = null,

	@b_2("nextId")
	val nextId: String? = null,

	@b_2("isLive")
	val isLive: Boolean? = null,

	@b_2("multipleFile")
	val multipleFile: String? = null,

	@b_2("websiteUrl")
	val websiteUrl: String? = null,

	@b_2("ctaTitle")
	val ctaTitle: String? = null,

	@b_2("fbUrl")
	val fbUrl: String? = null,

	@b_2("ctaButtonLabel")
	val ctaButtonLabel: String? = null,

	@b_2("phoneCode")
	val phoneCode: String? = null,

	@b_2("id")
	val exhibitorProfileDetailId: Int? = null,

	@b_2("profileImg")
	val profileImg: String? = null,

	@b_2("ctaLink")
	var ctaLink: String? = null,

	@b_2("assignId")
	val assignId: String? = null,

	@b_2("ctaDescription")
	val ctaDescription: String? = null,

	@b_2("updatedAt")
	val updatedAt: String? = null,

	@b_2("eventId")
	val eventId: String? = null,

	@b_2("spotlightBanner")
	val spotlightBanner: String? = null,

	@b_2("isRating")
	var isRatingExhibitorRating: String? = null,

	@b_2("stallNo")
	val stallNo: String? = null,

	@b_2("linkedUrl")
	val linkedUrl: String? = null,

	@b_2("brochureFileName")
	val brochureFileName: String? = null,

	@b_2("whatsappNo")
	val whatsappNo: String? = null,

	@b_2("tags")
	val tags: String? = null,

	@b_2("updateTimeMilli")
	val updateTimeMilli: String? = null,

	@b_2("productImages")
	val productImages: String? = null,

	@b_2("productLabel")
	val productLabel: String? = null,

	@b_2("attendeeEmails")
	val attendeeEmails: String? = null,

	@b_2("organiserId")
	val organiserId: String? = null,

	@b_2("phone")
	val phone: String? = "",

	@b_2("name")
	val name: String? = null,

	@b_2("location")
	val location: String? = null,

	@b_2("instagramUrl")
	val instagramUrl: String? = null,

	@b_2("position")
	val position: Int? = null,

	@b_2("category")
	val category: String? = null,

	@b_2("createTimeMilli")
	val createTimeMilli: String? = null,

	@b_2("venueLocation")
	val venueLocation: String? = null,
	
	@b_2("roomList")
	val roomList: List<RoomsItem>? = null,

	@b_2("isBookmark")
	var isBookmark: Boolean? = null,

	@b_2("email")
	val email: String? = null,

	@b_2("liveChat")
	val liveChat: Int? = 0,

	@b_2("qna")
	val qna: Int? = 0,

	@b_2("qnaModeration")
	val qnaModeration: Int? = 0,

	@b_2("livePolls")
	val livePolls: Int? = 0
)
