package api.response.mapper

/**
 * Results of the shared mappers' lounge-table variant.
 */
class LoungeTableRepository {
    sealed class Result {
        class Success(@JvmField val response: Any?) : Result()
    }
}
