/*
 * Base activity that sets its content through data binding, then wires the view model and
 * connectivity into it during onCreate. The binding exists before setupViews runs. The loader and
 * error observers attach after the base loader dialog is built. The current connectivity state is
 * delivered at once, so the screen does not wait for the first change.
 */
package ixlevia.base

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import connectivity.ConnectivityLiveData
import tasks.ActivityTask
import ixlevia.checker.observeOnce

abstract class DataBindingActivity<V : ViewDataBinding>: BaseActivity() {

    lateinit var binding: V
    /**
     * Must be assigned before onCreate observes it, for example in setupViews; otherwise the
     * lateinit read throws.
     */
    lateinit var connectivityLiveData: ConnectivityLiveData
    val timeoutMillis = 5000L
    val mainHandler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initLayoutBinding(this)
        // Runs the activity's background task on a separate thread
        Thread(ActivityTask(1, this)).start()
        processLayout()
        connectivityLiveData.observe(this) { isConnected ->
            onConnectionStateChanged(isConnected)
        }
        connectivityLiveData.value?.let {
            onConnectionStateChanged(it)
            getViewModel()?.eventMutable?.postValue(it.first)
        } ?: run {
            onConnectionStateChanged(Pair(false, false))
            getViewModel()?.eventMutable?.postValue(false)
        }
    }

    private fun initLayoutBinding(activity: Activity) {
        binding = DataBindingUtil.setContentView(activity, getLayoutId())
    }

    private fun processLayout() {
        setupViews()
        getViewModel()?.apply {
            // Loading changes drive the base loader together with the current progress value, and
            // errors go to handleError.
            this@DataBindingActivity.observeOnce(loadingState) {
                updateLoader(it, progress.value)
            }
            this@DataBindingActivity.observeOnce(error, ::handleError)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    abstract fun getLayoutId(): Int
    abstract fun setupViews()
    abstract fun onConnectionStateChanged(connectionState: Pair<Boolean, Boolean>)

    private companion object {
        private const val NO_FLAG = 0
    }
}
