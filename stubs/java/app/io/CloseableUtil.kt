// Invented name of the Kotlin stdlib's kotlin.io.CloseableKt: closeFinally, which `use` runs.
package app.io

import java.io.Closeable

object CloseableUtil {
    @JvmStatic
    fun closeFinally(closeable: Closeable?, cause: Throwable?) {
        if (closeable == null) return
        if (cause == null) {
            closeable.close()
        } else {
            try {
                closeable.close()
            } catch (closeException: Throwable) {
                cause.addSuppressed(closeException)
            }
        }
    }
}
