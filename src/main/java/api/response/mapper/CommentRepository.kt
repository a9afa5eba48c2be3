package api.response.mapper

/**
 * Results of the shared mappers' comment variant.
 */
class CommentRepository {
    sealed class Result {
        class Failure(@JvmField val throwable: Throwable) : Result()
    }
}
