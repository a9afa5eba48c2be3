package app.user

/**
 * Results of the shared mappers' user-info variant.
 */
class UserInfoUseCase {
    sealed class Result {
        class Error(@JvmField val throwable: Throwable) : Result()
    }
}
