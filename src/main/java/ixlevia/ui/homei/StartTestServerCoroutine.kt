package ixlevia.ui.homei

import kotlinx.coroutines.delay
import app.v2ray.V2rayConfig
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The 100 ms delay postpones the test by at least that long. The test runs through the
 * suspend-convention static call.
 */
internal suspend fun startTestServerCoroutine(fragment: MainFragment, config: V2rayConfig) {
    delay(100L)
    // The lambda's return value, either a result or the suspension marker, decides whether this
    // coroutine suspends until startTestServer resumes the continuation.
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        MainFragment.startTestServer(fragment, config, continuation)
    }
    // Detach the connection observer once the test has finished
    fragment.connectionObserver?.let { observer ->
        fragment.mainViewModel().eventLog.removeObserver(observer)
    }
}
