package app.listeners

/** Told when a contest entry the user opened has been deleted, with the server's message. */
interface ContestActionListener {
    fun notifyContestDeleted(contestId: String, message: String?)
}
