/*
 * After a 20-second wait, cancels both view models' jobs if login is still loading.
 */
package ixlevia.ui.login

import kotlinx.coroutines.delay

suspend fun LoginFragment.onCreated() {
    delay(20000)

    if (loginViewModel.loadingState.value == true) {
        mainViewModelLazy.value.cancelAllJobs("onCreated mShareViewModel")
        loginViewModel.cancelAllJobs("onCreated mViewModel")
    }
}
