/*
 * A base continuation that keeps its coroutine context and one intercepted continuation. The
 * context is either passed in or, with the one-argument constructor, taken from the completion.
 * releaseIntercepted hands any intercepted continuation it holds back to the context's
 * ContinuationInterceptor, then resets the slot to UnsetSentinel.
 */
package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

internal abstract class ContinuationImpl : BaseContinuation, Continuation<Any?> {
    protected constructor(completion: Continuation<Any?>?, context: CoroutineContext?) : super(
        completion
    ) {
        this._context = context
    }

    @Transient
    private var intercepted: Continuation<Any?>? = null

    /**
     * Null when no context was given, and in that case reading context throws.
     */
    private val _context: CoroutineContext?

    override val context: CoroutineContext
        get() = _context!!

    protected constructor(completion: Continuation<Any?>?) : this(completion, completion?.context)

    override fun releaseIntercepted() {
        val intercepted = intercepted
        // Nothing is released when no continuation was intercepted, or when the intercepted one is
        // this object itself.
        if (intercepted != null && intercepted !== this) {
            context[ContinuationInterceptor.Key]!!.releaseInterceptedContinuation(
                intercepted
            )
        }
        this.intercepted = UnsetSentinel
    }
}
