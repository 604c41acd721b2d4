@file:Suppress("INVISIBLE_REFERENCE")

package coroutine.intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

/**
 * Wraps another completion with a coroutine context with empty element set.
 */
internal class ImmediateCompletion(
    completion: Continuation<Any?>
) : RestrictedContinuationImpl(completion) {

    /**
     * Passes the value through. A failure is rethrown so it reaches the wrapped completion.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        return result.getOrThrow()
    }
}
