package api.response.mapper

/**
 * Results of the shared mappers' like variant.
 */
class LikeRepository {
    sealed class Result {
        class Success(@JvmField val response: Any?) : Result()
    }
}
