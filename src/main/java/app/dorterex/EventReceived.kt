package app.dorterex

/**
 * What happened to a voter row of the upvote list.
 */
enum class EventReceived {
    UPVOTE,
    REMOVE_UPVOTE
}
