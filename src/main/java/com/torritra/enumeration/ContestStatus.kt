package com.torritra.enumeration

/** Contest states; callers compare a contest's status with these names. */
enum class ContestStatus {
    ONGOING, UPCOMING, ENDED, LIVE
}
