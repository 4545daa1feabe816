package ixlevia.ui.homei

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

// Waits in 25 second steps for as long as the scope's job is active
suspend fun autoRefreshCoroutine(scope: CoroutineScope) {
    // A scope without a Job counts as active, so the loop then runs until cancelled.
    while (scope.coroutineContext[Job]?.isActive != false) {
        delay(25000)
    }
}
