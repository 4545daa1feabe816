/*
 * Puts a new server list into the adapter and makes the update button usable again. If a success
 * message is pending, it shows it once.
 */
package ixlevia.ui.homei

import ixlevia.dialog.AdapterItem

class ServerListUpdateHandler(private val fragment: MainFragment) : (List<AdapterItem>?) -> Unit {
    override fun invoke(servers: List<AdapterItem>?) {

        fragment.serverListAdapter.updateItems(servers)
        // Asserts the binding is non-null, so this throws if the fragment's views are gone.
        val binding = fragment.binding!!;
        binding.countryInclude.updateButton.isCheckable = true;
        binding.countryInclude.updateButton.isEnabled = true;


        if (fragment.updatedToastPending) (fragment.activity as MainYashaActivity).showMessage("Updated successfully!")
        // The flag is cleared after every update, so the message shows at most once per pending
        // request.
        fragment.updatedToastPending = false

    }
}
