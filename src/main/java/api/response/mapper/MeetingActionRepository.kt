/*
 * Two result families: ActionResult carries an untyped success or an error, while Result carries
 * only errors.
 */
package api.response.mapper

/**
 * Results of the shared mappers' meeting-action variants.
 */
class MeetingActionRepository {
    sealed class ActionResult {
        class Success(@JvmField val response: Any?) : ActionResult()
        class Error(@JvmField val throwable: Throwable) : ActionResult()
    }

    sealed class Result {
        class Error(@JvmField val throwable: Throwable) : Result()
    }
}
