/*
 * Invokes action with the receiver scope and returns once it completes.
 */
package ixlevia.base

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.launchSafelyChain(
    action: suspend CoroutineScope.() -> Unit,
    onFailure: (suspend CoroutineScope.() -> Unit)? = null,
) = action.invoke(this)
