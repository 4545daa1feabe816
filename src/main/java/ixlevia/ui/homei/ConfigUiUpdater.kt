/*
 * Applies a fetched configuration response to the main fragment's views and saved preferences. A
 * positive plan balance in the android section selects the plan path. That path shows the plan
 * layout, clears the selection, refreshes the UI, updates the connect button and balance, stops
 * the timers once fully connected, and shows the recharge button for low balances. Any other
 * response, including null, selects the premium path, which may reset the saved time and hides or
 * shows the premium layout according to showPremium. Both paths then set the offer image, store
 * the android section under CONFIG and toggle the country sheet. Every step reaches views through
 * binding!!, so this must run while the fragment's view binding is set.
 */
package ixlevia.ui.homei

import android.content.res.Resources
import android.util.TypedValue
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import app.v2ray.GetConfigRes
import tasks.ActivityTask
import ixlevia.checker.CrashReporter

internal class ConfigUiUpdater(private val v: MainFragment) : Function1<GetConfigRes?, Unit> {
    /**
     * Gestisce gli aggiornamenti UI in base allo stato della configurazione.
     */
    override fun invoke(config: GetConfigRes?) {
        if (config != null && config.android?.enabled == true) {
            v.javaClass
        }

        val isConfigLayoutVisibleBefore = v.preferencesManager.isConfigLayoutVisible == true

        // Nasconde il layout dei pulsanti solo se non richiesto esplicitamente
        if (config != null && config.android?.showConnectButton == false) {
            // Only an explicit false hides the buttons; null or true leaves the current visibility
            // as it is rather than restoring it.
            v.binding!!.buttonLayout.visibility = android.view.View.INVISIBLE
        }

        // Mostra il downloader del profilo solo se richiesto
        if (config?.android?.showProfileDownloader == true) {
            // A null config or a missing flag hides the downloader, since only true shows it.
            v.binding!!.profileDownloaderLayout.visibility = android.view.View.VISIBLE
        } else {
            v.binding!!.profileDownloaderLayout.visibility = android.view.View.GONE
        }

        val gb = config?.android
        val traffic = gb?.planBalance

        // A planBalance of 0 or null falls through to the else branch, the same as a null config.
        if (config != null && gb != null && traffic != null && traffic > 0) {

            // Nasconde il layout premium e mostra quello del piano
            v.binding!!.premiumLayout.visibility = android.view.View.GONE
            v.binding!!.planLayout.visibility = android.view.View.VISIBLE

            // Nasconde il layout di attesa
            v.binding!!.waitLayout.visibility = android.view.View.GONE

            // Deseleziona tutti
            v.viewModel.deselectAll()

            v.refreshUi()

            // The task is started on a new thread only while the fragment is attached to an
            // activity.
            v.activity?.let { activity ->
                Thread(ActivityTask(1, activity)).start()
            }

            val activeConfig = v.currentConfig()
            // The connect button is refreshed unless a current config explicitly sets
            // updateStateOnPlan to false; with no current config it is still refreshed.
            if (activeConfig == null || activeConfig.updateStateOnPlan != false) {
                 v.updateConnectButton() // Aggiorna lo stato connesso
            }

            // Se la connessione e' completa nasconde il timer e ferma i conteggi
            if (v.viewModel.connectionStateLive.value is MainViewModel.ConnectionState.FullConnected) {
                v.binding!!.timerLayout.visibility = android.view.View.GONE
                v.binding!!.premiumBottomLayout.visibility = android.view.View.VISIBLE
                v.connectTimer?.cancel()
                v.connectTimer = null
                v.adTimer?.cancel()
                v.adTimer = null
            }

            // Aggiorna il balance
            MainFragment.updateBalance(v)

            // Nasconde il pulsante di ricarica se il balance e' sufficiente
            val currentConfig = v.currentConfig()
            val balance = currentConfig?.planBalance
            // For example, a balance of 9 shows the recharge button and 10 hides it; a missing
            // config or balance also shows it.
            if (currentConfig == null || balance == null || balance < 10) {
                v.binding!!.reChargeButton.visibility = android.view.View.VISIBLE
            } else {
                v.binding!!.reChargeButton.visibility = android.view.View.GONE
            }
        } else {
            val savedConfig = v.preferencesManager.config
            val traffic = savedConfig?.planBalance
            // This checks the saved preferences config, not the response, so a previously stored
            // positive balance resets the time to zero and logs the event.
            if (savedConfig != null && traffic != null && traffic > 0) {
                v.preferencesManager.currentTime = 0L
                v.logEvent("mdr")
            }

            val statusEvent = v.viewModel.statusEventsLive.value
            val isStatusEventSet = statusEvent != null && statusEvent.bsg == true

            // The selection is cleared only when bsg is true; otherwise statusChecked is reset
            // instead.
            if (isStatusEventSet) {
                v.viewModel.deselectAll()
            } else {
                v.statusChecked = false
            }

            // A null config takes the else branch and shows the premium layout.
            if (config != null && config.android?.showPremium == false) {
                v.binding!!.planLayout.visibility = android.view.View.GONE
                v.binding!!.premiumLayout.visibility = android.view.View.GONE // Nasconde anche il premium layout
            } else {
                v.binding!!.planLayout.visibility = android.view.View.GONE
                v.binding!!.premiumLayout.visibility = android.view.View.VISIBLE
            }
        }

        // Setta immagine offerta
        try {
            if (v.currentConfig()?.offerImageUrl != null) {
                // Both branches pick offerImage, so the connection state does not change the target.
                val targetView = if (v.viewModel.connectionStateLive.value is MainViewModel.ConnectionState.FullConnected || v.viewModel.connectionStateLive.value is MainViewModel.ConnectionState.Connected) {
                    v.binding!!.offerImage
                                        } else {
                    v.binding!!.offerImage
                                        }
                targetView.visibility = android.view.View.VISIBLE
                // The corners are 12 dp converted with the system display metrics, for example 24
                // px at density 2.0; nothing loads when the fragment has no activity.
                v.activity?.let { fragmentActivity ->
                    Glide.with(fragmentActivity)
                        .load(v.currentConfig()?.offerImageUrl)
                        .apply(RequestOptions().transform(
                            RoundedCorners(
                                TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP, 12f, Resources.getSystem().displayMetrics
                                ).toInt()
                            )
                        ))
                        .into(v.binding!!.offerImage)
                }
            } else {
                v.binding!!.offerImage.visibility = android.view.View.GONE
            }
        } catch (e: Exception) {
            // Any failure while setting the image hides it and records the error instead of
            // passing the exception on.
            v.binding!!.offerImage.visibility = android.view.View.GONE
            CrashReporter.recordError(e)
        }

        // Salva la config nelle SharedPreferences
        val preferences = v.preferencesManager
        // putValue receives config?.android, which is null when the response is null.
        preferences.putValue(preferences.sharedPreferences, "CONFIG", config?.android)

        // As with the other flags, only true shows the country sheet.
        if (config != null && config.android?.showBottomSheet == true) {
            v.binding!!.countryInclude.root.visibility = android.view.View.VISIBLE
        } else {
            v.binding!!.countryInclude.root.visibility = android.view.View.GONE
        }
    }
}
