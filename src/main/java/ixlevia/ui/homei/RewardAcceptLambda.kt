package ixlevia.ui.homei

/**
 * When auto-start is off, resets the rx/tx counters and calls g3.h0_2 on the activity. It then
 * records that the reward was accepted and starts the VPN flow.
 */
private class RewardAcceptLambda(
    private val fragment: MainFragment
) : Function0<Unit> {
    override fun invoke() {
        val localFragment = fragment
        // Matches only an explicit false, so a null auto-start value skips the reset.
        if (localFragment.getPreferences().getAutoStart() == false) {
            localFragment.getPreferences().setRx(0L)
            localFragment.getPreferences().setTx(0L)
            val activity = localFragment.getActivity()
            if (activity != null) {
                g3.h0_2.f0(activity).a0()
            }
        }

        localFragment.getPreferences().putValue(
            localFragment.getPreferences().encryptedPrefs,
            "REWARD_ACCEPT",
            true
        )

        localFragment.startVpnFlow()
    }
}
