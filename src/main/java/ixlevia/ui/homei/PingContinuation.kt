package ixlevia.ui.homei

private suspend fun pingContinuation(fragment: MainFragment) {
    // It pings with a null argument.
    fragment.ping(null)
}
