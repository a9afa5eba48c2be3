package api.response.mapper

/**
 * Results of the shared mappers' fourteenth dispatcher variant (CaseDispatcherA/B).
 */
class FourteenthRepository {
    sealed class Result {
        class Error(@JvmField val throwable: Throwable) : Result()
    }
}
