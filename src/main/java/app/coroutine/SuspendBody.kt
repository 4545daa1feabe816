// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Runs a no-argument suspend function as a one-parameter suspend lambda. invoke builds a fresh
 * instance bound to the given completion and drives it through invokeSuspend, so each call keeps
 * its own label.
 */
internal class SuspendBody(
    private val inner: suspend () -> Unit,
    completion: Continuation<Any?>
) : SuspendLambda(1, completion), (Continuation<Any?>) -> Any? {
    /**
     * Label is 0 before inner starts and 1 while waiting for inner to resume this object.
     */
    var label = 0

    override fun create(completion: Continuation<*>): Continuation<Unit> {
        return SuspendBody(inner, completion as Continuation<Any?>)
    }

    override fun invoke(completion: Continuation<Any?>): Any? {
        return (create(completion) as SuspendBody).invokeSuspend(Result.success(Unit))
    }

    /**
     * If inner suspends, COROUTINE_SUSPENDED passes straight up. When inner later resumes this
     * continuation, label 1 unwraps the value or rethrows the failure.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (label) {
            0 -> {
                result.onFailure { throw it }
                label = 1
                inner.startCoroutineUninterceptedOrReturn(this)
            }
            1 -> result.getOrThrow()
            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
