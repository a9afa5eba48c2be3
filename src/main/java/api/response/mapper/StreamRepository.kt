package api.response.mapper

/**
 * Results of the shared mappers' stream variant.
 */
class StreamRepository {
    sealed class Result {
        class Error(@JvmField val throwable: Throwable) : Result()
    }
}
