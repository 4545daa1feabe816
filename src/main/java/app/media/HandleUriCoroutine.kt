// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.media

import android.net.Uri
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Arity-two suspend lambda wrapping one call to dataSource.service.handleUri(uri). The
 * CoroutineScope argument is accepted but unused, and each invoke runs on a fresh instance built
 * by create.
 */
internal class HandleUriCoroutine(
                                      private val dataSource: MediaDataSource,
                                      private val uri: Uri,
                                      completion: Continuation<Any?>
) : SuspendLambda(2, completion), (CoroutineScope, Continuation<Any?>) -> Any? {
    var label = 0

    override fun create(scope: Any?, completion: Continuation<*>): Continuation<Unit> {
        return HandleUriCoroutine(dataSource, uri, completion as Continuation<Any?>)
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? {
        return (create(scope, completion) as HandleUriCoroutine).invokeSuspend(Result.success(Unit))
    }

    /**
     * Label 0 first sets label to 1, then calls handleUri with this as the continuation. A
     * COROUTINE_SUSPENDED reply is returned upward so the caller waits; any other reply is
     * discarded in favour of Unit. Label 1 runs when handleUri resumes this object, and it
     * rethrows a failure or yields Unit.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (label) {
            0 -> {
                result.onFailure { throw it }
                label = 1
                if (dataSource.service.handleUri(uri, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                Unit
            }
            1 -> {
                result.onFailure { throw it }
                Unit
            }
            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
