/*
 * Collects plan results from a flow. Loading states are ignored. A success stores the plan in
 * statusMessage and saves it in preferences under PLAN. An unauthorized error stores an empty
 * GetPlanRes the same way. Any other error asks the view model to retry.
 */
package ixlevia.ui.homei

import kotlinx.coroutines.flow.FlowCollector
import app.v2ray.GetPlanRes
import ixlevia.network.base.ErrorResult
import ixlevia.network.base.LoadState
import ixlevia.network.base.NetworkError
import ixlevia.network.base.Success

class ServerPlanCollector(private val viewModel : MainViewModel) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value) {

            is LoadState ->
                Unit
            is Success<*> -> {
                // If data is not a GetPlanRes, this cast throws ClassCastException.
                val data = value.data as GetPlanRes

                // pending is set to true and then back to false, so it always ends up false.
                viewModel.pending.value = true
                viewModel.pending.value = false

                viewModel.statusMessage.value = data
                viewModel.preferences.putValue(viewModel.preferences.sharedPreferences, "PLAN", data)
            }
            is ErrorResult ->
                when (value.errorData) {
                    is NetworkError.Unauthorized ->
                    {
                        viewModel.statusMessage.value = GetPlanRes()
                        viewModel.pending.value = true
                        viewModel.pending.value = false

                        // statusMessage was just set to an empty GetPlanRes, so this cast reads
                        // back that same object.
                        viewModel.preferences.putValue(viewModel.preferences.sharedPreferences, "PLAN", (viewModel.statusMessage.value as GetPlanRes))
                    }
                    else ->
                        MainViewModel.retryConnect(viewModel)

                }
        }
    }

}
