/*
 * A suspending wrapper that calls the fragment's ping with null.
 */
package ixlevia.ui.homei

internal suspend fun pingContinuation(fragment: MainFragment) {
    fragment.ping(null)
}
