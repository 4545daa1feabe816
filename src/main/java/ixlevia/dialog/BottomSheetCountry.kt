/*
 * Shows a small-style bottom sheet tied to the activity's MainViewModel, observes its server
 * configs through observeOnce, and builds its dialog as a BottomSheetCountryDialog, which opens
 * with zero peek height.
 */
package ixlevia.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.ui.binding.BottomSheetCountryBinding
import senso.vpn.android.R
import ixlevia.checker.observeOnce
import ixlevia.ui.homei.MainViewModel

class BottomSheetCountry : BaseBottomSheetDialogFragment<BottomSheetCountryBinding>() {

    /**
     * Scoped to the activity, so this sheet reads the same configs as the activity's other
     * screens.
     */
    private val vm: MainViewModel by activityViewModels()

    override fun getLayoutId(): Int = R.layout.bottom_sheet_country

    override fun getStyleArgs() =
        0 to R.style.BottomSheetDialog_Small

    override fun setupViews() {
        observeOnce(vm.configs, ::onServerList)
    }

    /**
     * Receives the configs value but does nothing with it.
     */
    private fun onServerList(list: List<*>?) {
        // Updates of the server list need no handling here
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetCountryDialog(requireContext(), theme)
    }

}
