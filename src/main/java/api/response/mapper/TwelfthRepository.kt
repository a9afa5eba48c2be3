package api.response.mapper

/**
 * Results of the shared mappers' twelfth dispatcher variant (CaseDispatcherA/B).
 */
class TwelfthRepository {
    sealed class Result {
        class Success(@JvmField val response: Any?) : Result()
    }
}
