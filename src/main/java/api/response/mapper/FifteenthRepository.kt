package api.response.mapper

/**
 * Results of the shared mappers' fifteenth dispatcher variant (CaseDispatcherA/B).
 */
class FifteenthRepository {
    sealed class Result {
        class Success(@JvmField val response: Any?) : Result()
    }
}
