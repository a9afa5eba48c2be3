package app.listeners

/** Told that a request it waited for has finished (ResponseHandler kind 1). */
interface ContentStateListener {
    fun onResult(result: String)
}
