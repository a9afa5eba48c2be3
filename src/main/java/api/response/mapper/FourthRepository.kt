package api.response.mapper

/**
 * Results of the shared mappers' fourth dispatcher variant (CaseDispatcherA/B).
 */
class FourthRepository {
    sealed class Result {
        class Error(@JvmField val throwable: Throwable) : Result()
    }
}
