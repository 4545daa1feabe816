package ixlevia.ui.homei

import app.ui.binding.ActivityMainBinding

class ServerListUpdateHandler(private val fragment: MainFragment) : (List<*>?) -> Unit {
    override fun invoke(servers: List<*>?) {

        fragment.parentServerAdapter.updateItems(servers)
        val binding = fragment.binding as ActivityMainBinding;
        // The country card becomes usable only once a list has arrived.
        binding.countryInclude.countryCard.isCheckable = true;
        binding.countryInclude.countryCard.isEnabled = true;


        // The toast shows at most once per pending refresh, because the flag is cleared right
        // after.
        if (fragment.updatedToastPending) (fragment.activity as MainYashaActivity).showToast("Updated successfully!")
        fragment.updatedToastPending = false

    }
}
