package api.response.mapper

/**
 * Results of the shared mappers' ninth dispatcher variant (CaseDispatcherA/B).
 */
class NinthRepository {
    sealed class Result {
        class Success(@JvmField val response: Any?) : Result()
    }
}
