package api.response.mapper

/**
 * Results of the shared mappers' stage variant.
 */
class StageRepository {
    sealed class Result {
        class Error(@JvmField val throwable: Throwable) : Result()
    }
}
