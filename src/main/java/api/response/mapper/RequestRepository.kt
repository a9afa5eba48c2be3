package api.response.mapper

/**
 * Results of the shared mappers' request variant.
 */
class RequestRepository {
    sealed class Result {
        class Failure(@JvmField val throwable: Throwable) : Result()
    }
}
