/*
 * Declares nine result families for event calls, each built from a Success holding the raw,
 * possibly null response, an Error holding the Throwable, or both. Only AddResult, DetailResult
 * and SaveResult have both kinds. Every other family has a single kind, so its consumers see no
 * other outcome through it.
 */
package api.response.mapper

/**
 * Results of the shared mappers' event variants.
 */
class EventRepository {
    sealed class AddResult {
        class Success(@JvmField val response: Any?) : AddResult()
        class Error(@JvmField val throwable: Throwable) : AddResult()
    }

    sealed class DeleteResult {
        class Success(@JvmField val response: Any?) : DeleteResult()
    }

    sealed class DetailResult {
        class Success(@JvmField val response: Any?) : DetailResult()
        class Error(@JvmField val throwable: Throwable) : DetailResult()
    }

    sealed class ListResult {
        class Success(@JvmField val response: Any?) : ListResult()
    }

    sealed class SaveResult {
        class Success(@JvmField val response: Any?) : SaveResult()
        class Error(@JvmField val throwable: Throwable) : SaveResult()
    }

    sealed class SendResult {
        class Error(@JvmField val throwable: Throwable) : SendResult()
    }

    sealed class SettingsResult {
        class Success(@JvmField val response: Any?) : SettingsResult()
    }

    sealed class StatusResult {
        class Error(@JvmField val throwable: Throwable) : StatusResult()
    }

    sealed class UpdateResult {
        class Error(@JvmField val throwable: Throwable) : UpdateResult()
    }
}
