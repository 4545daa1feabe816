package ixlevia.ui.homei

/**
 * Always resets the rx/tx counters and calls g3.h0_2 on the activity, unlike the accept path. It
 * records the reward as declined, then starts the VPN flow.
 */
private class ClearRewardLambda(
    private val fragment: MainFragment
) : Function0<Unit> {
    override fun invoke() {
        val localFragment = fragment
        val preferencesManager = localFragment.getPreferences()
        preferencesManager.setRx(0L)
        preferencesManager.setTx(0L)

        val activity = localFragment.getActivity()
        if (activity != null) {
            g3.h0_2.f0(activity).a0()
        }

        preferencesManager.putValue(
            preferencesManager.encryptedPrefs,
            "REWARD_ACCEPT",
            false
        )
        localFragment.startVpnFlow()
    }
}
