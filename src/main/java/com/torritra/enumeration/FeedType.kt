package com.torritra.enumeration

/** Kinds of feed post; callers compare a post's type with these names. */
enum class FeedType {
    DISCUSSION, INTRO, LINKS, PHOTO, POLLS, VIDEO, HEADER
}
