package api.response.mapper

/**
 * Results of the shared mappers' contact variants.
 */
class ContactRepository {
    sealed class Result {
        class Success(@JvmField val response: Any?) : Result()
        class Error(@JvmField val throwable: Throwable) : Result()
    }
}
