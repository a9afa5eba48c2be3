package api.response.mapper

/**
 * Results of the shared mappers' video variant.
 */
class VideoRepository {
    sealed class Result {
        class Success(@JvmField val response: Any?) : Result()
    }
}
