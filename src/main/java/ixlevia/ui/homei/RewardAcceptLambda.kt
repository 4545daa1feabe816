package ixlevia.ui.homei

import androidx.work.WorkManager

/**
 * When auto-start is off, resets the rx/tx counters and cancels the app's WorkManager work. It then
 * records that the reward was accepted and starts the VPN flow.
 */
private class RewardAcceptLambda(
    private val fragment: MainFragment
) : Function0<Unit> {
    override fun invoke() {
        val localFragment = fragment
        // Matches only an explicit false, so a null auto-start value skips the reset.
        if (localFragment.viewModel.autoStart.value == false) {
            localFragment.preferencesManager.setRx(0L)
            localFragment.preferencesManager.setTx(0L)
            val activity = localFragment.getActivity()
            if (activity != null) {
                WorkManager.getInstance(activity).cancelAllWork()
            }
        }

        localFragment.preferencesManager.putValue(
            localFragment.preferencesManager.encryptedPrefs,
            "REWARD_ACCEPT",
            true
        )

        localFragment.startVpnFlow()
    }
}
