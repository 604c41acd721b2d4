@file:Suppress("INVISIBLE_REFERENCE")

package coroutine.intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * A state machine that runs given [block] of code with a given [receiver].
 * This class is used by [createCoroutineUnintercepted] for non-empty context.
 */
internal class RunSuspendScoped(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    private val block: Function2<Any?, Continuation<Any?>, Any?>,
    private val receiver: Any?
) : ContinuationImpl(completion, context) {
    private var state = 0

    /**
     * Same three states as the unscoped runner: 0 starts the block, 1 takes its resumed result, 2
     * rejects any further resume.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (state) {
            0 -> {
                state = 1
                // A failure passed to the first resume is rethrown before the block runs.
                result.getOrThrow()
                return block(receiver, this) // run the block, may return or suspend
            }
            1 -> {
                state = 2
                return result.getOrThrow()
            }
            else -> error("This coroutine had already completed")
        }
    }
}
