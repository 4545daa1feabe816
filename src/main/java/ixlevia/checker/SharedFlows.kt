package ixlevia.checker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

/**
 * Creates a shared flow that replays the latest value to new collectors
 * and suspends emitters when its buffer is full.
 */
fun <T : Any> createSharedFlow(): MutableSharedFlow<T> {
    // Replay 1, no extra buffer: a new collector gets the latest value at once.
    return MutableSharedFlow(1, 0, BufferOverflow.SUSPEND)
}

/**
 * Coroutine launcher method to catch updates on [MutableSharedFlow] in coroutine scope.
 */
fun <T : Any> MutableSharedFlow<T>.collectDebounced(scope: CoroutineScope, consumer: (T) -> Unit) {
    // The collection lives as long as scope and stops when scope is cancelled.
    scope.launch {
        // Only values that stay unchanged for 250 ms reach the consumer.
        debounce(250L).collect {
            consumer(it)
        }
    }
}
