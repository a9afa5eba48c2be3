package api.response.mapper

/**
 * Results of the shared mappers' tenth dispatcher variant (CaseDispatcherA/B).
 */
class TenthRepository {
    sealed class Result {
        class Error(@JvmField val throwable: Throwable) : Result()
    }
}
