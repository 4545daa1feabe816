package ixlevia.ui.homei

/**
 * Passes value straight to the callback. Nothing is parsed or fetched here.
 */
suspend fun fetchValueFromHtml(value: String, callback: (String?) -> Unit) {
    callback(value)
}
