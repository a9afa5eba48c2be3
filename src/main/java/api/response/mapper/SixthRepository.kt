/*
 * Groups five one-case result types: two Success cases carry an untyped response and three Error
 * cases carry a Throwable.
 */
package api.response.mapper

/**
 * Results of the shared mappers' sixth dispatcher variant (CaseDispatcherA/B).
 */
class SixthRepository {
    /**
     * response is Any?, so a reader must cast it to the type it expects and handle null.
     */
    sealed class SecondResult {
        class Success(@JvmField val response: Any?) : SecondResult()
    }
    sealed class ThirdResult {
        class Error(@JvmField val throwable: Throwable) : ThirdResult()
    }
    sealed class FourthResult {
        class Error(@JvmField val throwable: Throwable) : FourthResult()
    }
    sealed class FifthResult {
        class Error(@JvmField val throwable: Throwable) : FifthResult()
    }
    sealed class SixthResult {
        class Success(@JvmField val response: Any?) : SixthResult()
    }
}
