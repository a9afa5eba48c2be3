package com.torritra.enumeration

/** The kinds a session's stream is told apart by; passed by name between the sheet and the player. */
class SessionEnum {

    /** The player a session's video needs, sent as the SESSION_VIDEO_TYPE extra. */
    enum class SessionLiveStreamVideoType {
        VIMEO,
        YOUTUBE,
        VIDEO_META_IFRAME,
        PRE_RECORD,
        EPITOME,
        M3U8
    }

    /** Joining a session that is on now, or watching its recording; the SESSION_TYPE extra. */
    enum class SessionType {
        JOIN,
        WATCH
    }

    /** The agenda's isSelfHosted value for each way a session is hosted. */
    enum class SessionSelfHostType(val value: String) {
        ZOOM_WEBINAR("0"),
        YOUTUBE_VIMEO("1"),
        MUX("2")
    }
}
