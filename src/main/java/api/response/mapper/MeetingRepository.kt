package api.response.mapper

/**
 * Results of the shared mappers' meeting variants.
 */
class MeetingRepository {
    sealed class Result {
        class Success(@JvmField val response: Any?) : Result()
        class Error(@JvmField val throwable: Throwable) : Result()
    }
}
