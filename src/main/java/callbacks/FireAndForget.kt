package callbacks

import io.reactivex.Maybe

/**
 * Runs a write whose outcome no one waits for.
 */
object FireAndForget {
    @JvmStatic
    fun run(write: Maybe<*>) {
        write.subscribe({}, {})
    }
}
