/*
 * A completion that carries the given context and passes each result straight on.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package coroutine.intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Wraps another completion with a coroutine context.
 */
internal class ImmediateScopedCompletion(
    completion: Continuation<Any?>, context: CoroutineContext
) : ContinuationImpl(completion, context) {

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Returns the success value, or rethrows the failure.
        return result.getOrThrow()
    }
}
