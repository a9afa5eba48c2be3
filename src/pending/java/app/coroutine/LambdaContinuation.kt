/*
 * A continuation that is also a function of the given arity. With no completion, toString renders
 * it as a lambda through Reflection; otherwise it uses the inherited text.
 */
package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

internal abstract class LambdaContinuation protected constructor(
    override val arity: Int, completion: Continuation<Any?>?
) : ContinuationImpl(completion),
    FunctionBase<Any> {
    override fun toString(): String {
        return if (completion == null) {
            Reflection.renderLambdaToString(this)
        }
        else super.toString()
    }
}
