package ixlevia.checker

import kotlinx.coroutines.CoroutineScope

// Runs [block] and hands its result to [onSuccess].
internal fun <T> safeLaunch(
    block: suspend () -> T,
    onSuccess: suspend (T) -> Unit,
): suspend CoroutineScope.() -> Unit = {
    onSuccess(block())
}
