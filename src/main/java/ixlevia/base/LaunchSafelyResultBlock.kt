package ixlevia.base

import kotlinx.coroutines.CoroutineScope

// runs the action and hands its result to onSuccess
@PublishedApi
internal fun <T> launchSafelyResultBlock(
    action: suspend () -> T,
    onSuccess: suspend (T) -> Unit,
): suspend CoroutineScope.() -> Unit = { onSuccess(action()) }
