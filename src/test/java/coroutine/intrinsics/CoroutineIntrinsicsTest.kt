/*
 * Checks createCoroutineUnintercepted with a receiver, createCoroutineWithReceiver and
 * releaseIntercepted. Each coroutine reports through a completion Continuation that stores its
 * Result, which the assertions then read synchronously. The file-level parked variable carries the
 * continuation captured inside parkedLength, so a test can resume the suspended body later.
 */
package coroutine.intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted as createPlain
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Shared between parkedLength and the test; each suspension overwrites it with the newest
 * continuation.
 */
private var parked: Continuation<Int>? = null

/**
 * Stores the continuation and returns COROUTINE_SUSPENDED to suspend; the value later given to
 * resume is added to the receiver's length, so "abcd" resumed with 10 gives 14.
 */
private suspend fun String.parkedLength(): Int =
    suspendCoroutineUninterceptedOrReturn { parked = it; COROUTINE_SUSPENDED } + length

class CoroutineIntrinsicsTest {
    @Test
    fun createdCoroutinesRunToTheirResult() {
        var lambdaResult: Result<Int>? = null
        val lambda: suspend String.() -> Int = { length }
        // resume(Unit) starts the body, which returns the receiver's length without suspending, so
        // lambdaResult is 3 right away.
        lambda.createCoroutineUnintercepted("abc", Continuation(EmptyCoroutineContext) { lambdaResult = it })
            .resume(Unit)
        assertEquals(3, lambdaResult!!.getOrThrow())

        // a function reference is no compiled lambda: it runs in the runner, with and without a context
        for (context in listOf(EmptyCoroutineContext, CoroutineName("scan"))) {
            var result: Result<Int>? = null
            val reference: suspend String.() -> Int = String::parkedLength
            reference.createCoroutineUnintercepted("abcd", Continuation(context) { result = it }).resume(Unit)
            // A null result shows the body is parked in parkedLength rather than finished.
            assertEquals(null, result)
            parked!!.resume(10)
            assertEquals(14, result!!.getOrThrow())
        }
    }

    @Test
    fun coroutineWithReceiverReturnsAtOnce() {
        val repeat: suspend String.(Int) -> String = { repeat(it) }
        // The lambda never suspends, so "ab" repeated 2 times comes back from the call itself.
        assertEquals("abab", repeat.createCoroutineWithReceiver("ab", 2, Continuation(EmptyCoroutineContext) {}))
    }

    @Test
    fun releaseInterceptedHandsTheContinuationToTheDispatcher() {
        val tasks = mutableListOf<Runnable>()
        val dispatcher = object : CoroutineDispatcher() {
            override fun dispatch(context: CoroutineContext, block: Runnable) { tasks += block }
        }
        var result: Result<Int>? = null
        val lambda: suspend () -> Int = { 7 }
        // The resume is handed to the dispatcher, which only queues the block, so the lambda has
        // not run yet.
        lambda.createPlain(Continuation(dispatcher) { result = it }).releaseIntercepted().resume(Unit)
        assertEquals(1, tasks.size)
        assertEquals(null, result)
        // Running the single queued block executes the lambda, which completes with 7.
        tasks.single().run()
        assertEquals(7, result!!.getOrThrow())
    }
}
