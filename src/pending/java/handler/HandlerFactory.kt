/*
 * Creates Android Handlers, using async message handling where the platform allows. On startup it
 * builds a main-thread coroutine dispatcher on an async main-looper handler. If a Handler cannot
 * be made async, it falls back to an ordinary one.
 */
package handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object HandlerFactory {
    @Volatile
    private var choreographer: Choreographer? =null

    @JvmStatic
    fun createHandler(looper: Looper, async: Boolean): Handler {
        if (!async) return Handler(looper)

        // Async since API 28
        if (Build.VERSION.SDK_INT >= 28) {
            // createAsync is static, so invoke is called with a null receiver.
            val method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            return method.invoke(null, looper) as Handler
        }

        val ctor = try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
            )
        } catch (ignored: NoSuchMethodException) {
            // Hidden constructor absent. Fall back to non-async constructor.
            return Handler(looper)
        }
        // Arguments are the looper, no callback, and true for the async flag.
        return ctor.newInstance(looper, null, true)
    }

    val mainDispatcher: MainDispatcherBase?

    init {
        // Main-thread dispatcher on an async handler; null if it cannot be created
        mainDispatcher = runCatching {
            HandlerDispatcher(createHandler(Looper.getMainLooper(), true), null, false)
        }.getOrNull()
    }
}
