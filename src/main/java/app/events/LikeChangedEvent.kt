package app.events

/**
 * Posted when the user likes or unlikes a contest response: its id, the new like state ("YES" or
 * "NO") and the new like count.
 */
class LikeChangedEvent(val commentId: String, val like: String, val likeCount: Int)
