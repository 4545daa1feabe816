/*
 * Wraps the fragment's server selection in a suspend run method that only calls through to it.
 */
package ixlevia.ui.homei

class SelectServerCoroutine(private val fragment: MainFragment) {
    suspend fun run() {
        fragment.selectServer()
    }

}
