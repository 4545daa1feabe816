package ixlevia.ui.homei

import kotlinx.coroutines.delay

internal suspend fun isRunningCoroutine(fragment: MainFragment) {
    delay(1_000L)
    // After a one-second wait, a session marked running but started with no pending connection and
    // no IP info is treated as stale and torn down.
    if (fragment.prefs().isRunning() == true &&
        fragment.isStarted &&
        fragment.pendingConnection == null &&
        fragment.viewModel().ipInfo.value == null

    ) {
        fragment.disconnect()
        // Stored times and the running flag are cleared so the next launch does not resume a dead
        // session.
        fragment.prefs().setStartTime(0L)
        fragment.prefs().setAddedTime(0L)
        fragment.prefs().setRunning(false)
    }
}
