package api.response.mapper

/**
 * Results of the shared mappers' first dispatcher variant (CaseDispatcherA/B).
 */
class FirstRepository {
    sealed class Result {
        class Error(@JvmField val throwable: Throwable) : Result()
    }
}
