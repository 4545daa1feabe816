/*
 * Collects the repository's plan flow into a ServerPlanCollector, suspending until the flow
 * completes.
 */
package ixlevia.ui.homei

class GetPlanCoroutine(private val viewModel: MainViewModel) {

    suspend fun run() {
        viewModel.configRepository
            .getPlan()
            .collect(ServerPlanCollector(viewModel))
    }

}
