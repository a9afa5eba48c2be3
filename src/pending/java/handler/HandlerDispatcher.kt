/*
 * A coroutine dispatcher that runs blocks by posting them to an Android Handler. Its immediate
 * variant runs inline when the caller is already on the handler's looper. Delays use postDelayed,
 * and cancelling the continuation removes the pending runnable.
 */
package handler

import android.os.Handler
import android.os.Looper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuation

class HandlerDispatcher(
    val handler: Handler,
    val name: String?,
    val invokeImmediately: Boolean
) : MainDispatcherBase() {

    @Volatile
    private var _immediate: HandlerDispatcher? = if (invokeImmediately) this else null

    /**
     * An immediate dispatcher returns itself here. A non-immediate one builds an immediate sibling
     * on the same handler while it is constructed and caches it. The sibling's own _immediate is
     * itself, so the construction does not recurse.
     */
    override val immediate: HandlerDispatcher =
        _immediate ?: HandlerDispatcher(
            handler,
            name,
            invokeImmediately = true
        ).also { _immediate = it }

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        // resumeUndispatched resumes the coroutine directly on the handler thread instead of
        // dispatching it a second time.
        val block = Runnable { with(continuation) { resumeUndispatched(Unit) } }
        // Delay is capped at Long.MAX_VALUE / 2
        handler.postDelayed(block, timeMillis.coerceAtMost(4611686018427387903L))
        continuation.invokeOnCancellation { handler.removeCallbacks(block) }
    }

    /**
     * Equality uses handler identity and invokeImmediately. Hash uses only handler identity. name is ignored.
     */
    override fun equals(other: Any?): Boolean =
        other is HandlerDispatcher && other.handler === handler && other.invokeImmediately == invokeImmediately

    override fun hashCode(): Int = System.identityHashCode(handler)

    override fun toString(): String = toStringInternalImpl() ?: (name ?: handler.toString()).let {
        if (invokeImmediately) "$it.immediate" else it
    }

    override fun dispatch(context: CoroutineContext, block: Runnable) { handler.post(block) }

    /**
     * A dispatch is skipped only for the immediate variant when the current thread's looper is the
     * handler's looper.
     */
    override fun isDispatchNeeded(context: CoroutineContext): Boolean =
        !invokeImmediately || Looper.myLooper() != handler.looper

}
