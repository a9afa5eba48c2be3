package api.response.mapper

/**
 * Results of the shared mappers' eighth dispatcher variant (CaseDispatcherA/B).
 */
class EighthRepository {
    sealed class Result {
        class Success(@JvmField val response: Any?) : Result()
    }
    sealed class SecondResult {
        class Error(@JvmField val throwable: Throwable) : SecondResult()
    }
}
