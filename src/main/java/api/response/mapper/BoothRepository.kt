package api.response.mapper

/**
 * Results of the shared mappers' booth variant.
 */
class BoothRepository {
    sealed class Result {
        class Success(@JvmField val response: Any?) : Result()
    }
}
