package com.torritra.models.weldetec

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so the class can be built with no arguments. String fields default to
 * null except profileId, which defaults to an empty string, and every Int field defaults to 0.
 * Only spotlightBannerType is var. Two SerializedName keys differ from their property names: "organiser_id"
 * for organiserId and "id" for profileId.
 */
data class ExhibitorResponse(
    @SerializedName("spotlightBannerType")
    var spotlightBannerType: String? = null,
    @SerializedName("twitterUrl")
    val twitterUrl: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("productVideos")
    val productVideos: String? = null,
    @SerializedName("multipleFile")
    val multipleFile: String? = null,
    @SerializedName("websiteUrl")
    val websiteUrl: String? = null,
    @SerializedName("ctaTitle")
    val ctaTitle: String? = null,
    @SerializedName("organiser_id")
    val organiserId: String? = null,
    @SerializedName("fbUrl")
    val fbUrl: String? = null,
    @SerializedName("ctaButtonLabel")
    val ctaButtonLabel: String? = null,
    @SerializedName("phoneCode")
    val phoneCode: String? = null,
    @SerializedName("id")
    val profileId: String = "",
    @SerializedName("profileImg")
    val profileImg: String? = null,
    @SerializedName("ctaLink")
    val ctaLink: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("ctaDescription")
    val ctaDescription: String? = null,
    @SerializedName("brochure")
    val brochure: String? = null,
    @SerializedName("linkedUrl")
    val linkedUrl: String? = null,
    @SerializedName("brochureFileName")
    val brochureFileName: String? = null,
    @SerializedName("whatsappNo")
    val whatsappNo: String? = null,
    @SerializedName("productImages")
    val productImages: String? = null,
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("spotlightBanner")
    val spotlightBanner: String? = null,
    @SerializedName("listBannerImage")
    val listBannerImage: String? = null,
    @SerializedName("smallBannerImage")
    val smallBannerImage: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("location")
    val location: String? = null,
    @SerializedName("instagramUrl")
    val instagramUrl: String? = null,
    @SerializedName("liveChat")
    val liveChat: Int = 0,
    @SerializedName("qna")
    val qna: Int = 0,
    @SerializedName("qnaModeration")
    val qnaModeration: Int = 0,
    @SerializedName("livePolls")
    val livePolls: Int = 0,
    @SerializedName("qnaAnonymous")
    val qnaAnonymous: Int = 0,
)
