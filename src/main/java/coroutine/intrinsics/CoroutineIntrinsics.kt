/*
 * Builds and starts coroutines for suspend lambdas that take a receiver, and lets the file reach
 * the standard library's internal continuation classes and debug probe. Both creation paths first
 * pass the completion to the debug probe. One returns an unstarted continuation. The other wraps
 * the probed completion with this file's intercepted and runs the block on the calling thread.
 * Wrapping depends only on whether the context is the shared empty one; the library's own
 * interception is used only by releaseIntercepted.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package coroutine.intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.intrinsics.intercepted as interceptedByContext

public fun <R, T> (suspend R.() -> T).createCoroutineUnintercepted(
    receiver: R,
    completion: Continuation<T>
): Continuation<Unit> {
    // Let the debug probe hook see the creation. Everything below uses the continuation it
    // returns, not the original completion.
    val probeCompletion = probeCoroutineCreated(completion)
    // Compiled suspend lambdas build their own state machine through create. Any other function
    // type is wrapped in a runner.
    return if (this is BaseContinuationImpl) create(receiver, probeCompletion)
    else {
        // The context is read from the probed completion, so the runners receive the same context
        // the probe saw.
        val context = probeCompletion.context
        // This is an identity check, so only the shared empty context selects the restricted
        // runner, which accepts no other context.
        if (context === EmptyCoroutineContext)
            // The Function2 cast holds because, at run time, a suspend extension lambda is a
            // function of its receiver and a continuation.
            RunSuspendUnscoped(
                probeCompletion as Continuation<Any?>,
                this as Function2<Any?, Continuation<Any?>, Any?>,
                receiver
            )
        else
            RunSuspendScoped(
                probeCompletion as Continuation<Any?>,
                context,
                this as Function2<Any?, Continuation<Any?>, Any?>,
                receiver
            )
    }
}

/**
 * A new wrapper is made on every call. A non-empty context takes the scoped wrapper even when it
 * holds no interceptor, since the only test is identity with the shared empty context.
 */
public fun <T> Continuation<T>.intercepted(): Continuation<T> {
    val context = context
    return if (context === EmptyCoroutineContext)
        ImmediateCompletion(this as Continuation<Any?>)
    else
        ImmediateScopedCompletion(this as Continuation<Any?>, context)
}

/**
 * On a ContinuationImpl this is the library's intercepted, which asks the context's
 * ContinuationInterceptor and caches the result; any other continuation comes back unchanged.
 */
public fun <T> Continuation<T>.releaseIntercepted(): Continuation<T> =
        (this as? ContinuationImpl)?.interceptedByContext() ?: this

@Suppress("UNCHECKED_CAST")
public fun <R, P, T> (suspend R.(P) -> T).createCoroutineWithReceiver(
    receiver: R,
    param: P,
    completion: Continuation<T>
): Any? {
    // The invoke returns either the block's result or the suspension marker.
    val probeCompletion = probeCoroutineCreated(completion).intercepted()
    // Nothing is returned to start later: the block begins here, on the calling thread, with the
    // wrapped completion as its continuation.
    return (this as Function3<R, P, Continuation<T>, Any?>).invoke(receiver, param, probeCompletion)
}
