// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.media

import android.net.Uri
import android.view.InputEvent
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Arity-two suspend lambda (scope plus completion) that calls dataSource.service.handleInput with
 * the captured uri and event, passing itself as the continuation. create and invoke ignore the
 * scope argument.
 */
internal class HandleInputEventCoroutine(
                                             private val dataSource: MediaDataSource,
                                             private val uri: Uri,
                                             private val event: InputEvent,
                                             completion: Continuation<Any?>
) : SuspendLambda(2, completion), (CoroutineScope, Continuation<Any?>) -> Any? {
    /**
     * Label is 0 before the handleInput call and 1 after it. Setting it to 1 before the call means
     * a later resume lands in the second branch.
     */
    var label = 0

    override fun create(scope: Any?, completion: Continuation<*>): Continuation<Unit> {
        return HandleInputEventCoroutine(
            dataSource,
            uri,
            event,
            completion as Continuation<Any?>
        )
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? {
        return (create(scope, completion) as HandleInputEventCoroutine).invokeSuspend(Result.success(Unit))
    }

    /**
     * Whatever handleInput returns is dropped and replaced with Unit. If the reply is
     * COROUTINE_SUSPENDED, that marker goes up unchanged; any other reply means the call finished
     * at once. On resume, label 1 rethrows a failure or ends with Unit, discarding any value.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (label) {
            0 -> {
                // A failed starting result is rethrown before any work begins.
                result.onFailure { throw it }
                label = 1
                if (dataSource.service.handleInput(uri, event, this) === COROUTINE_SUSPENDED) {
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
