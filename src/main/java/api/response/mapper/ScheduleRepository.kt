package api.response.mapper

/**
 * Results of the shared mappers' schedule variant.
 */
class ScheduleRepository {
    sealed class Result {
        class Success(@JvmField val response: Any?) : Result()
    }
}
