/*
 * Fetch results have only a success case; update results carry either the response or the
 * throwable.
 */
package app.user

/**
 * Results of the shared mappers' user-settings variants.
 */
class UserSettingsUseCase {
    sealed class FetchResult {
        class Success(@JvmField val response: Any?) : FetchResult()
    }
    sealed class UpdateResult {
        class Success(@JvmField val response: Any?) : UpdateResult()
        class Error(@JvmField val throwable: Throwable) : UpdateResult()
    }
}
