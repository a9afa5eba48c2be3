/*
 * Three sealed hierarchies, each with one or two cases, so a when over any of them needs at most
 * two branches.
 */
package api.response.mapper

/**
 * Results of the shared mappers' fifth dispatcher variant (CaseDispatcherA/B).
 */
class FifthRepository {
    sealed class Result {
        /**
         * Typed Any?, so readers must cast it and allow null.
         */
        class Success(@JvmField val response: Any?) : Result()
        class Error(@JvmField val throwable: Throwable) : Result()
    }
    sealed class SecondResult {
        class Error(@JvmField val throwable: Throwable) : SecondResult()
    }
    sealed class ThirdResult {
        class Success(@JvmField val response: Any?) : ThirdResult()
    }
}
