package ixlevia.ui.homei

import androidx.work.WorkManager

/**
 * Always resets the rx/tx counters and cancels all WorkManager work, unlike the accept path. It
 * records the reward as declined, then starts the VPN flow.
 */
private class ClearRewardLambda(
    private val fragment: MainFragment
) : Function0<Unit> {
    override fun invoke() {
        val localFragment = fragment
        val preferencesManager = localFragment.preferencesManager
        preferencesManager.setRx(0L)
        preferencesManager.setTx(0L)

        val activity = localFragment.getActivity()
        if (activity != null) {
            WorkManager.getInstance(activity).cancelAllWork()
        }

        preferencesManager.putValue(
            preferencesManager.encryptedPrefs,
            "REWARD_ACCEPT",
            false
        )
        localFragment.startConnection()
    }
}
