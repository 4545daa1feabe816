/*
 * Reports that there is no value by calling the callback with null straight away.
 */
package ixlevia.ui.homei

suspend fun fetchValueFallback(callback: (String?) -> Unit) {
    callback(null)
}
