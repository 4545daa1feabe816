package ixlevia.base

import kotlinx.coroutines.delay

suspend fun ProgressDialogDelayCoroutine(host: BaseActivity) {
    delay(500)
    host.getViewModel()?.updateLoading(false)
}
