package api.response.mapper

/**
 * Results of the shared mappers' seventeenth dispatcher variant (CaseDispatcherA/B).
 */
class SeventeenthRepository {
    sealed class Result {
        class Success(@JvmField val response: Any?) : Result()
    }
}
