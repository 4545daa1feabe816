/*
 * Base bottom sheet that applies the subclass style in onCreate, inflates its data-binding layout
 * in onCreateView and calls setupViews once the view exists. Each time the dialog is shown, the
 * sheet fills the screen and opens fully expanded. The binding is held from view creation until
 * onDestroy.
 */
package ixlevia.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import senso.vpn.android.R

abstract class BottomSheetFragment<V: ViewDataBinding>: BottomSheetDialogFragment() {

    /**
     * Null before onCreateView and after onDestroy, so subclasses read it only in between.
     */
    var binding: V? = null

    private companion object {
        private const val NO_FLAG = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // Lets LiveData bound in the layout observe with this fragment's lifecycle.
        binding!!.lifecycleOwner = this

        // The cast holds because onCreateDialog returns a BottomSheetDialog, and DialogFragment
        // creates the dialog before onCreateView.
        val dialog = dialog as BottomSheetDialog

        dialog.behavior
        arguments?.let {
            val args = requireArguments()
        }
        return binding!!.root
    }

    // Views are set up once the view exists, so they can observe with its lifecycle.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * first is the style and second the theme resource passed to setStyle.
     */
    abstract fun getStyleArgs(): Pair<Int, Int>
    abstract fun setupViews()
    abstract fun getLayoutId(): Int

    override fun onDestroy() {
        binding!!.apply {
            binding = null
        }
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val styleArgs = getStyleArgs()
        // setStyle must run before the dialog is created, which doing it in onCreate ensures.
        setStyle(styleArgs.first, styleArgs.second)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = BottomSheetDialog(requireContext(), getTheme())

        bottomSheetDialog.setOnShowListener { shownDialog ->
            val dialog  = shownDialog as BottomSheetDialog
            // Looks up the material sheet container; if it is missing, the sheet keeps its default
            // size and state.
            val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                val layoutParams = bottomSheet.layoutParams
                layoutParams.height = MATCH_PARENT
                bottomSheet.layoutParams = layoutParams
                // Full height plus STATE_EXPANDED opens the sheet fully. skipCollapsed makes a
                // downward drag hide it instead of stopping at the peek height.
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                behavior.skipCollapsed = true
            }
        }

        return bottomSheetDialog
    }
}
