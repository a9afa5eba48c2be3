package com.torritra.enumeration

/** The event list's filter chips; the name is sent as the list request's type. */
enum class EventListType {
    ALL, ONGOING, UPCOMING, ENDED
}
