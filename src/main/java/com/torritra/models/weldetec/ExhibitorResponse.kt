package com.torritra.models.weldetec

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field has a default, so the class can be built with no arguments. String fields default to
 * null except profileId, which defaults to an empty string, and every Int field defaults to 0.
 * Only spotlightBannerType is var. Two b_2 keys differ from their property names: "organiser_id"
 * for organiserId and "id" for profileId.
 */
data class ExhibitorResponse(
    @b_2("spotlightBannerType")
    var spotlightBannerType: String? = null,
    @b_2("twitterUrl")
    val twitterUrl: String? = null,
    @b_2("description")
    val description: String? = null,
    @b_2("productVideos")
    val productVideos: String? = null,
    @b_2("multipleFile")
    val multipleFile: String? = null,
    @b_2("websiteUrl")
    val websiteUrl: String? = null,
    @b_2("ctaTitle")
    val ctaTitle: String? = null,
    @b_2("organiser_id")
    val organiserId: String? = null,
    @b_2("fbUrl")
    val fbUrl: String? = null,
    @b_2("ctaButtonLabel")
    val ctaButtonLabel: String? = null,
    @b_2("phoneCode")
    val phoneCode: String? = null,
    @b_2("id")
    val profileId: String = "",
    @b_2("profileImg")
    val profileImg: String? = null,
    @b_2("ctaLink")
    val ctaLink: String? = null,
    @b_2("email")
    val email: String? = null,
    @b_2("ctaDescription")
    val ctaDescription: String? = null,
    @b_2("brochure")
    val brochure: String? = null,
    @b_2("linkedUrl")
    val linkedUrl: String? = null,
    @b_2("brochureFileName")
    val brochureFileName: String? = null,
    @b_2("whatsappNo")
    val whatsappNo: String? = null,
    @b_2("productImages")
    val productImages: String? = null,
    @b_2("phone")
    val phone: String? = null,
    @b_2("spotlightBanner")
    val spotlightBanner: String? = null,
    @b_2("listBannerImage")
    val listBannerImage: String? = null,
    @b_2("smallBannerImage")
    val smallBannerImage: String? = null,
    @b_2("name")
    val name: String? = null,
    @b_2("location")
    val location: String? = null,
    @b_2("instagramUrl")
    val instagramUrl: String? = null,
    @b_2("liveChat")
    val liveChat: Int = 0,
    @b_2("qna")
    val qna: Int = 0,
    @b_2("qnaModeration")
    val qnaModeration: Int = 0,
    @b_2("livePolls")
    val livePolls: Int = 0,
    @b_2("qnaAnonymous")
    val qnaAnonymous: Int = 0,
)
