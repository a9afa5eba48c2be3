package api.response.mapper

/**
 * Results of the shared mappers' sixteenth dispatcher variant (CaseDispatcherA/B).
 */
class SixteenthRepository {
    sealed class Result {
        class Error(@JvmField val throwable: Throwable) : Result()
    }
}
