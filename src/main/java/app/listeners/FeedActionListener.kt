package app.listeners

/** Told when a feed post the user opened has been deleted, with the server's message. */
interface FeedActionListener {
    fun notifyFeedDeleted(feedId: String, message: String?)
}
