/*
 * Declares eight result families for exhibitor analytics. AnalyticsResult has two success-like
 * kinds, Success and AnalyticsLoaded, both holding a possibly null response. Every other family
 * has exactly one kind, either a Success with the response or an Error with the Throwable.
 */
package api.response.mapper

/**
 * Results of the shared mappers' exhibitor-analytics variants.
 */
class ExhibitorAnalyticsRepository {
    sealed class AnalyticsResult {
        class Success(@JvmField val response: Any?) : AnalyticsResult()
        class AnalyticsLoaded(@JvmField val response: Any?) : AnalyticsResult()
    }

    sealed class SecondResult {
        class Error(@JvmField val throwable: Throwable) : SecondResult()
    }

    sealed class ThirdResult {
        class Success(@JvmField val response: Any?) : ThirdResult()
    }

    sealed class FourthResult {
        class Error(@JvmField val throwable: Throwable) : FourthResult()
    }

    sealed class FifthResult {
        class Error(@JvmField val throwable: Throwable) : FifthResult()
    }

    sealed class SixthResult {
        class Error(@JvmField val throwable: Throwable) : SixthResult()
    }

    sealed class SeventhResult {
        class Success(@JvmField val response: Any?) : SeventhResult()
    }

    sealed class EighthResult {
        class Success(@JvmField val response: Any?) : EighthResult()
    }
}
