package api.response.mapper

/**
 * Results of the shared mappers' seventh dispatcher variant (CaseDispatcherA/B).
 */
class SeventhRepository {
    sealed class SecondResult {
        class Success(@JvmField val response: Any?) : SecondResult()
    }
}
