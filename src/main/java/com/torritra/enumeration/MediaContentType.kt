package com.torritra.enumeration

/** The kind of a contest or profile upload; each constant is compared and sent as its name. */
enum class MediaContentType {
    Photo,
    video
}
