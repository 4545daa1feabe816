package ixlevia.ui.homei

import kotlinx.coroutines.launch

class BaseUrlHandler(private val fragment: MainFragment) : (String?) -> Unit {
    override fun invoke(baseUrl: String?) {
        // Runs in the view model's scope. baseUrl may be null.
        fragment.viewModel.scope.launch(block = ReceiveBaseUrlCoroutine(baseUrl, fragment))
    }
}
