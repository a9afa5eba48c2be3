/*
 * Two result families for connection calls, each pairing a success that holds the raw, possibly
 * null response with a failure that holds the Throwable.
 */
package api.response.mapper

/**
 * Results of the shared mappers' connection variants.
 */
class ConnectionRepository {
    sealed class Result {
        class Success(@JvmField val response: Any?) : Result()
        class Failure(@JvmField val throwable: Throwable) : Result()
    }

    sealed class ListResult {
        class Success(@JvmField val response: Any?) : ListResult()
        class Error(@JvmField val throwable: Throwable) : ListResult()
    }
}
