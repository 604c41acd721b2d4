@file:Suppress("INVISIBLE_REFERENCE")

package coroutine.intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

/**
 * A state machine that runs given [block] of code with a given [receiver].
 * This class is used by [createCoroutineUnintercepted] when the context is empty.
 */
internal class RunSuspendUnscoped(
    completion: Continuation<Any?>,
    private val block: Function2<Any?, Continuation<Any?>, Any?>,
    private val receiver: Any?
) : RestrictedContinuationImpl(completion) {
    private var state = 0

    /**
     * Runs once on start and once more if the block suspended. A third resume is an error.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (state) {
            0 -> {
                state = 1
                // A failure passed to the start is rethrown here, before the block ever runs.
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
