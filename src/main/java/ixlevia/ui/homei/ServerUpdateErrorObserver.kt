/*
 * Handles a non-null error by showing a failure message only while disconnected, then clearing the
 * error event and hiding the config progress. Null values are ignored.
 */
package ixlevia.ui.homei

import android.view.View

class ServerUpdateErrorObserver(private val fragment: MainFragment) : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        if (error != null) {
            if (fragment.viewModel.connectionState.value is MainViewModel.ConnectionState.Disconnected) {
                (fragment.activity as MainYashaActivity).showMessage("Couldn't update servers!")
            }
            // The error event is cleared in every error case, whether or not the message was
            // shown.
            fragment.viewModel.errorEvents.setValue(null)
            // Asserts the binding is non-null, so this throws if the fragment's views are gone.
            val binding = fragment.binding!!
            binding.currentConfigProgress.visibility = View.GONE
        } else {
            // No error, nothing to do
        }
    }
}
