package api.response.mapper

/**
 * Results of the shared mappers' second dispatcher variant (CaseDispatcherA/B).
 */
class SecondRepository {
    sealed class Result {
        class Success(@JvmField val response: Any?) : Result()
    }
}
