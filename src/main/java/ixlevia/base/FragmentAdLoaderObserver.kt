package ixlevia.base

import android.view.View
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import senso.vpn.android.R
import ixlevia.checker.show

internal class FragmentAdLoaderObserver(private val fragment: DataBindingFragment<*>,
                                       private val viewModel: BaseViewModel
) : (Boolean?) -> Unit {
    /** The pending offer of the cancel button; a new start or the end of loading cancels it. */
    private var cancelOffer: Job? = null

    /**
     * Switches the shared loader between the ad-loading text and the normal text.
     */
    override fun invoke(loading: Boolean?) {
        val loadingState = viewModel.loadingState.value
        val activity = fragment.activity
        if (activity != null && activity is BaseActivity) {
            activity.let {
                // Does nothing until the activity has created its loader dialog.
                if (it.isProgressLoaderInitialized) {
                    if (true == loading) {
                        it.mProgressLoaderDialog.findViewById<TextView>(R.id.tvLoading)
                            .text = it.getString(R.string.ad_loading)
                        // Runs in the activity view model scope, so it is also cancelled when that
                        // view model is cleared.
                        cancelOffer?.cancel()
                        it.getViewModel()?.let { activityViewModel ->
                            cancelOffer = activityViewModel.viewModelScope.launch {
                                // Offer the cancel button once the ad has been loading for a while
                                delay(5000L)
                                it.mProgressLoaderDialog
                                    .findViewById<View>(R.id.btnCancelLoading)
                                    .show()
                            }
                        }
                    } else {
                        // The cancel button is hidden right away when ad loading ends or its value
                        // is null, and a pending offer of it is dropped.
                        cancelOffer?.cancel()
                        it.mProgressLoaderDialog.findViewById<TextView>(R.id.tvLoading)
                            .text = it.getString(R.string.loading)
                        it.mProgressLoaderDialog
                            .findViewById<View>(R.id.btnCancelLoading)
                            .visibility = View.GONE
                    }
                }
            }
        }
    }
}
