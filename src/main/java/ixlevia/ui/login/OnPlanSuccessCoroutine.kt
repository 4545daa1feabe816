/*
 * Waits 200 ms, shows the logged-in message, then pops the back stack to leave the login screen.
 */
package ixlevia.ui.login

import kotlinx.coroutines.delay
import senso.vpn.android.R
import ixlevia.ui.homei.MainYashaActivity

suspend fun LoginFragment.onPlanSuccess() {
    delay(200)
    (activity as MainYashaActivity).showMessage(getString(R.string.logged_in_successful))
    androidx.navigation.fragment.NavHostFragment.findNavController(this).popBackStack()
}
