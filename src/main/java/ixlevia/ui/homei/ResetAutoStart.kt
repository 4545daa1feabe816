package ixlevia.ui.homei

import kotlinx.coroutines.delay

/** Resets the loading flag if the app never auto-started. */
suspend fun resetAutoStart(viewModel: MainViewModel) {
    // After 12 s, loading is cleared only if autoStart is explicitly false; a null value keeps it
    // on.
    delay(12000)
    if (viewModel.autoStart.value == false) {
        viewModel.updateLoading(false)
    }
}
