package api.response.mapper

/**
 * Results of the shared mappers' live-stream variant.
 */
class LiveStreamRepository {
    sealed class Result {
        class Error(@JvmField val throwable: Throwable) : Result()
    }
}
