package api.response.mapper

/**
 * Results of the shared mappers' networking variant.
 */
class NetworkingRepository {
    sealed class Result {
        class Error(@JvmField val throwable: Throwable) : Result()
    }
}
