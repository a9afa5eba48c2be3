package app.user

/**
 * Results of the shared mappers' user-status variant.
 */
class UserStatusUseCase {
    sealed class Result {
        class Error(@JvmField val throwable: Throwable) : Result()
    }
}
