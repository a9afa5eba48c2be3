/*
 * QnAResult carries only errors; QuestionResult adds a success whose response is typed Any?, so
 * readers cast it.
 */
package api.response.mapper

/**
 * Results of the shared mappers' question variants.
 */
class QnARepository {
    sealed class QnAResult {
        class Error(@JvmField val throwable: Throwable) : QnAResult()
    }

    sealed class QuestionResult {
        class Success(@JvmField val response: Any?) : QuestionResult()
        class Error(@JvmField val throwable: Throwable) : QuestionResult()
    }
}
