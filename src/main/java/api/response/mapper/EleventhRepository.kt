package api.response.mapper

/**
 * Results of the shared mappers' eleventh dispatcher variant (CaseDispatcherA/B).
 */
class EleventhRepository {
    sealed class Result {
        class Error(@JvmField val throwable: Throwable) : Result()
    }
}
