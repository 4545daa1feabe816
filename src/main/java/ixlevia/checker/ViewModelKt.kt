package ixlevia.checker

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ixlevia.ui.homei.MainViewModel

// Runs [block] in the view model's scope after waiting [delayMillis].
fun MainViewModel.launchViewModelScope(delayMillis: Long, block: suspend () -> Unit) {
    // The launch is tied to viewModelScope. If the view model is cleared during the delay, block
    // never runs.
    viewModelScope
        .launch { delay(delayMillis); block() }
}
