/*
 * Collects, in one nullable request body, the fields for exhibitor list filters and paging,
 * favourites, bookmarks and ratings, profile and banner edits, and lead capture; each caller sets
 * only the keys it needs. Every property defaults to null. Gson names each key from its
 * annotation, imported here under the alias JsonKey, so the Kotlin name and the JSON key can
 * differ, as allCategory and "allcategories" do. With Gson's default settings, null properties are
 * left out of the serialized JSON, so an unset field is missing from the body rather than sent as
 * null.
 */
package com.torritra.models.dorteRex

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Every primary parameter has a default, so the compiler also emits a no-argument constructor.
 * Gson can use it when reading JSON, and keys missing from the input stay null. All properties are
 * var, so a request can be created empty and filled in afterwards. Because this is a data class,
 * equals, hashCode, toString and copy cover every property. The secondary constructor below passes
 * its arguments on by position. Reordering or inserting a primary parameter would therefore shift
 * values between same-typed properties without a compile error, for example swapping two String
 * fields.
 */
data class ExhibitorListRequest (
    @JsonKey("allcategories")
    var allCategory : Boolean? =null,

    @JsonKey("input")
    var input : String?=null,

    @JsonKey("featured")
    var featured : Boolean?=null,

    @JsonKey("customTag")
    var customTag : String?=null,

    @JsonKey("limit")
    var limit : Int?=null,

    @JsonKey("categoryList")
    var categoryList : List<String>?=null,

    @JsonKey("sort")
    var sort : Int?=null,

    @JsonKey("currentPage")
    var currentPage : Int?=null,

    @JsonKey("exhibitorId")
    var exhibitorId : Int?=null,

    @JsonKey("isFav")
    var isFav : Boolean?=null,

    @JsonKey("isBookmark")
    var isBookmark : Boolean?=null,

    @JsonKey("moduleType")
    var moduleType : String?=null,

    @JsonKey("type")
    var type : String?=null,

    @JsonKey("moduleId")
    var moduleId : String?=null,

    @JsonKey("rating")
    var rating : Int?=null,

    @JsonKey("typeId")
    var typeId : String?=null,

    @JsonKey("page")
    var page : Int?=null,

    @JsonKey("name")
    var name : String?=null,

    @JsonKey("phone")
    var phone : String?=null,

    @JsonKey("email")
    var email : String?=null,

    @JsonKey("phoneCode")
    var phoneCode : String?=null,

    @JsonKey("profileImg")
    var profileImg : String?=null,

    @JsonKey("description")
    var description : String?=null,

    @JsonKey("brochureFile")
    var brochureFile : String?=null,

    @JsonKey("brochureFileName")
    var brochureFileName : String?=null,

    @JsonKey("websiteUrl")
    var websiteUrl : String?=null,

    @JsonKey("location")
    var location : String?=null,

    @JsonKey("fbUrl")
    var fbUrl : String?=null,

    @JsonKey("linkedUrl")
    var linkedUrl : String?=null,

    @JsonKey("twitterUrl")
    var twitterUrl : String?=null,

    @JsonKey("eventCount")
    var eventCount : Int?=null,

    @JsonKey("productImages")
    var productImages : String?=null,

    @JsonKey("productVideos")
    var productVideos : String?=null,

    @JsonKey("spotlightBannerType")
    var spotlightBannerType : String?=null,

    @JsonKey("spotlightBanner")
    var spotlightBanner : String?=null,

    @JsonKey("listBannerImage")
    var listBannerImage : String?=null,

    @JsonKey("smallBannerImage")
    var smallBannerImage : String?=null,

    @JsonKey("instagramUrl")
    var instagramUrl : String?=null,

    @JsonKey("whatsappNo")
    var whatsappNo : String?=null,

    @JsonKey("ctaDescription")
    var ctaDescription : String?=null,

    @JsonKey("ctaButtonLabel")
    var ctaButtonLabel : String?=null,

    @JsonKey("ctaLink")
    var ctaLink : String?=null,

    @JsonKey("ctaTitle")
    var ctaTitle : String?=null,

    @JsonKey("updateType")
    var updateType : String?=null,

    @JsonKey("multipleFile")
    var multipleFile : String?=null,

    @JsonKey("eventSectionId")
    var eventSectionId : Int?=null,

    @JsonKey("eventSubsectionId")
    var eventSubsectionId : Int?=null,

    @JsonKey("qrCodeHash")
    var qrCodeHash : String?=null,

    @JsonKey("targetId")
    var targetId : String?=null,

    @JsonKey("leadQuality")
    var leadQuality : Int?=null,

    @JsonKey("leadStatus")
    var leadStatus : String?=null

) {
    /**
     * The form Java callers use: every field, then the masks of the ones left at their defaults
     * (all of them, in practice) and an unused marker; the given values are kept as they are.
     */
    constructor(allCategory: Boolean?, input: String?, featured: Boolean?, customTag: String?, limit: Int?, categoryList: List<String>?, sort: Int?, currentPage: Int?, exhibitorId: Int?, isFav: Boolean?, isBookmark: Boolean?, moduleType: String?, type: String?, moduleId: String?, rating: Int?, typeId: String?, page: Int?, name: String?, phone: String?, email: String?, phoneCode: String?, profileImg: String?, description: String?, brochureFile: String?, brochureFileName: String?, websiteUrl: String?, location: String?, fbUrl: String?, linkedUrl: String?, twitterUrl: String?, eventCount: Int?, productImages: String?, productVideos: String?, spotlightBannerType: String?, spotlightBanner: String?, listBannerImage: String?, smallBannerImage: String?, instagramUrl: String?, whatsappNo: String?, ctaDescription: String?, ctaButtonLabel: String?, ctaLink: String?, ctaTitle: String?, updateType: String?, multipleFile: String?, eventSectionId: Int?, eventSubsectionId: Int?, qrCodeHash: String?, targetId: String?, leadQuality: Int?, leadStatus: String?, defaults1: Int, defaults2: Int, marker: Any?) : this(allCategory, input, featured, customTag, limit, categoryList, sort, currentPage, exhibitorId, isFav, isBookmark, moduleType, type, moduleId, rating, typeId, page, name, phone, email, phoneCode, profileImg, description, brochureFile, brochureFileName, websiteUrl, location, fbUrl, linkedUrl, twitterUrl, eventCount, productImages, productVideos, spotlightBannerType, spotlightBanner, listBannerImage, smallBannerImage, instagramUrl, whatsappNo, ctaDescription, ctaButtonLabel, ctaLink, ctaTitle, updateType, multipleFile, eventSectionId, eventSubsectionId, qrCodeHash, targetId, leadQuality, leadStatus)
}
