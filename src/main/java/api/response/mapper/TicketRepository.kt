package api.response.mapper

/**
 * Results of the shared mappers' ticket variant.
 */
class TicketRepository {
    sealed class Result {
        class Error(@JvmField val throwable: Throwable) : Result()
    }
}
