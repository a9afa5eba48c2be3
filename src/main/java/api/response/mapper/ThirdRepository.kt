package api.response.mapper

/**
 * Results of the shared mappers' third dispatcher variant (CaseDispatcherA/B).
 */
class ThirdRepository {
    sealed class Result {
        class Success(@JvmField val response: Any?) : Result()
    }
}
