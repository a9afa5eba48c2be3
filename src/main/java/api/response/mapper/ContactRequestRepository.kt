package api.response.mapper

/**
 * Results of the shared mappers' contact-request variant.
 */
class ContactRequestRepository {
    sealed class Result {
        class Error(@JvmField val throwable: Throwable) : Result()
    }
}
