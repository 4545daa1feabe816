/*
 * Collects the purchase flow to completion and discards every emitted value.
 */
package ixlevia.ui.homei

class SetTokenCoroutine(
    private val viewModel: MainViewModel
) {
    suspend fun run() {
        viewModel.configRepository
            .getMyPurchase()
            .collect(IgnoringCollector)
    }
}
