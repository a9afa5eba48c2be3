package api.response.mapper

/**
 * Results of the shared mappers' thirteenth dispatcher variant (CaseDispatcherA/B).
 */
class ThirteenthRepository {
    sealed class Result {
        class Success(@JvmField val response: Any?) : Result()
    }
}
