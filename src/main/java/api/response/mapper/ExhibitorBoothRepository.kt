package api.response.mapper

/**
 * Results of the shared mappers' exhibitor-booth variant.
 */
class ExhibitorBoothRepository {
    sealed class Result {
        class Success(@JvmField val response: Any?) : Result()
    }
}
