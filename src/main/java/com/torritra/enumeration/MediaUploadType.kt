package com.torritra.enumeration

/** What an uploaded file is for; each constant is sent as its name with the signed-URL request. */
enum class MediaUploadType {
    PROFILE,
    USER_PROFILE_FIELD,
    COVER_IMAGE,
    CONTEST_IMAGE,
    CONTEST_VIDEO,
    CONTEST_VIDEO_THUMB,
    EXHIBITOR_PROFILE_IMAGE,
    EXHIBITOR_SPOTLIGHT_BANNER,
    EXHIBITOR_LIST_BANNER_IMAGE_LARGE,
    EXHIBITOR_LIST_BANNER_IMAGE_SMALL,
    EXHIBITOR_PRODUCT
}
