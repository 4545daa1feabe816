/*
 * Sends a Throwable to Crashlytics as a non-fatal report; an Exception from that call is dropped,
 * so the caller carries on.
 */
package ixlevia.checker

import com.google.firebase.crashlytics.FirebaseCrashlytics

internal object CrashReporter {
    fun recordError(e: Throwable) {
        try {
            FirebaseCrashlytics.getInstance().recordException(e)
        } catch (_: Exception) {
        }
    }
}
