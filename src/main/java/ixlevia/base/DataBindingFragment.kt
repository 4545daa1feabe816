/*
 * Base fragment that inflates the data-binding layout named by getLayoutId and keeps the binding
 * only while the view exists. In onViewCreated it calls initViews, routes the view model's
 * loading, progress and error LiveData to observers, and reports connectivity state.
 * connectivityLiveData must be assigned before onViewCreated runs, or the lateinit read throws.
 */
package ixlevia.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import connectivity.ConnectivityLiveData
import ixlevia.checker.observeOnce
import ixlevia.storage.sharedpreferences.PreferencesStorage

abstract class DataBindingFragment<V: ViewDataBinding> : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; the !! reads throw outside that window.
     */
    var binding: V? = null

    lateinit var connectivityLiveData: ConnectivityLiveData

    lateinit var preferencesManager: PreferencesStorage

    companion object {
        const val DEFAULT_VALUE = 0
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        @LayoutRes
        val layoutId: Int = getLayoutId()
        // Passes false so the layout is not attached to container here; the fragment framework
        // adds the returned root itself.
        this.binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return this.binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding!!.unbind()
        this.binding = null
    }


    /* When views are created this methods is called. Bindings are present at this stage
    *
    * */
    abstract fun initViews()

    @LayoutRes
    abstract fun getLayoutId() : Int

    abstract fun getViewModel(): BaseViewModel?

    /**
     * Called with the current connectivity state and on each change.
     */
    open fun onConnectivityChanged(state: Pair<Boolean, Boolean>) = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()

        // observeOnce first removes earlier observers on the view lifecycle owner, so a recreated
        // view does not stack duplicate observers.
        getViewModel()?.apply {
            observeOnce(loadingState, FragmentLoadingObserver(this@DataBindingFragment, this))
            observeOnce(progress, FragmentAdLoaderObserver(this@DataBindingFragment, this))

            observeOnce(error) {
                val currentActivity = activity
                if (currentActivity is BaseActivity) currentActivity.handleError(it)
            }
        }

        connectivityLiveData.observe(viewLifecycleOwner) {
            onConnectivityChanged(it)
        }

        // Reports the current state at once; when no value exists yet, it passes Pair(false,
        // false).
        connectivityLiveData.value?.let {
            onConnectivityChanged(it)
        } ?: onConnectivityChanged(Pair(false, false))

    }
}
