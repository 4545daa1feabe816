// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.media

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Arity-two suspend lambda that runs dataSource.service.fetch with itself as the continuation.
 * Unlike the handle coroutines, it passes fetch's value through as its own result.
 */
internal class ProcessCoroutine(
    private val dataSource: MediaDataSource,
    completion: Continuation<Any?>
) : SuspendLambda(2, completion), (CoroutineScope, Continuation<Any?>) -> Any? {
    var label = 0

    override fun create(scope: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ProcessCoroutine(dataSource, completion as Continuation<Any?>)
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? {
        return (create(scope, completion) as ProcessCoroutine).invokeSuspend(Result.success(Unit))
    }

    /**
     * Label 0 returns fetch's reply directly, whether that is COROUTINE_SUSPENDED or a finished
     * value. Label 1 is the resume path, where getOrThrow returns the value fetch resumed with or
     * rethrows its exception.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (label) {
            0 -> {
                result.onFailure { throw it }
                label = 1
                dataSource.service.fetch(this)
            }
            1 -> result.getOrThrow()
            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
