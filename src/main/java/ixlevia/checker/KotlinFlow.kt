package ixlevia.checker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

// Passes every emitted item to the listener while the scope is active.
internal fun <T> Flow<T>.observeItems(
    scope: CoroutineScope,
    listener: (T) -> Unit
) {
    // Collection runs in a coroutine launched in the scope and stops when the scope is cancelled.
    onEach { listener(it) }.launchIn(scope)
}
