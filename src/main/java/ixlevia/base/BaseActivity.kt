/*
 * Base activity that owns a full-screen loader dialog and turns errors into an alert dialog.
 * onCreate builds the loader before anything else can touch it. Subclasses and updateLoader then
 * show or dismiss the loader, and its cancel button runs hideLoader, which resets the view model's
 * loading flags. handleError clears the view model's error, maps the throwable to a message and
 * shows it with a single OK button. onDestroy dismisses the loader so its window does not outlive
 * the activity.
 */
package ixlevia.base

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.appcompat.app.AppCompatActivity
import dialogs.AlertDialogs
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import senso.vpn.android.R
import ixlevia.checker.hide
import ixlevia.network.base.NetworkError
import ixlevia.storage.sharedpreferences.PreferencesStorage

abstract class BaseActivity: AppCompatActivity() {
    /**
     * Assigned only in onCreate. Reading it earlier throws, which is why
     * isProgressLoaderInitialized and updateLoader check it first.
     */
    lateinit var mProgressLoaderDialog: Dialog
    lateinit var preferenceManager: PreferencesStorage

    // Lets other classes check whether the loader dialog has been created yet
    val isProgressLoaderInitialized: Boolean
        get() = ::mProgressLoaderDialog.isInitialized

    /**
     * May return null. Every view model step in this class is then skipped, while the dialogs
     * still work.
     */
    abstract fun getViewModel(): BaseViewModel?

    internal fun handleError(error: Throwable?) {
        // A null error does nothing, including the null that the next step posts back to the view
        // model.
        if (error == null) return
        getViewModel()?.apply {
            // Clears the view model's stored error so the same error is not kept for a later
            // observer.
            errorMutable.postValue(null)
        }

        // Most NetworkError cases map to string resources. ResultError, UnusedErrorOne and
        // SessionExpired show their own message, as does any other throwable. A null message
        // becomes the text "null" through toString.
        val message = when (error) {
            is NetworkError -> when (error) {
                is NetworkError.NoInternet -> getString(R.string.global_server_error)
                is NetworkError.ParseError -> getString(R.string.global_something_wrong)
                is NetworkError.GenericError -> getString(R.string.global_server_error)
                is NetworkError.Timeout -> getString(R.string.global_error_timeout_retry)
                is NetworkError.ResultError -> error.message.toString()
                is NetworkError.UnknownError -> getString(R.string.global_server_error)
                is NetworkError.UnusedErrorOne -> error.message.toString()
                is NetworkError.UnusedErrorThree -> getString(R.string.global_server_error)
                is NetworkError.SessionExpired -> error.message.toString()
                is NetworkError.Unauthorized, is NetworkError.UnusedErrorTwo -> getString(R.string.global_server_error)
            }
            else -> error.message.toString()
        }

        // Configure the error dialog: title, message, flags and a single OK button
        val dialog = AlertDialogs.create(this)
        val title = getString(R.string.error_title)
        val titleColor = ContextCompat.getColor(this, R.color.black)
        AlertDialogs.title(dialog, title, 18, titleColor)
        AlertDialogs.message(dialog, message, ContextCompat.getColor(this, R.color.black))
        AlertDialogs.icon(dialog, 4)
        AlertDialogs.prepare(dialog)
        AlertDialogs.show(dialog)
        AlertDialogs.positiveButton(dialog, "OK", true, null)
    }

    /**
     * Run by the loader's cancel button. It turns progress and loading off in the view model, sets
     * progress false again after 300 ms in viewModelScope, dismisses the dialog and hides the
     * cancel button for the next showing.
     */
    private fun hideLoader() {
        getViewModel()?.let {
            getViewModel()?.setProgress(false)
            getViewModel()?.updateLoading(false)
            it.viewModelScope.launch {
                delay(300)
                getViewModel()?.setProgress(false)
            }
        }
        mProgressLoaderDialog.dismiss()
        mProgressLoaderDialog.findViewById<View>(R.id.btnCancelLoading)
            .visibility = View.GONE
    }

    /**
     * Loading true shows the loader. Loading not true together with progress false hides the
     * cancel button and dismisses it. Any other mix, such as loading false with progress null or
     * true, leaves the dialog as it is, and nothing happens before onCreate has built it.
     */
    fun updateLoader(loading: Boolean?, progress: Boolean?) {
        if (!::mProgressLoaderDialog.isInitialized) return
        val dialog = mProgressLoaderDialog
        if (true == loading) {
            dialog.show()
        } else if (false == progress) {
            dialog.findViewById<View>(R.id.btnCancelLoading)
                .hide()
            dialog.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // One loader per activity: no title, full-screen layout, no dim and a fixed background
        // colour.
        val dialog = Dialog(this)
        dialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_progress_loader)
            findViewById<View>(R.id.btnCancelLoading).setOnClickListener {
                hideLoader()
            }
            window?.run {
                attributes?.windowAnimations = R.style.EldDialogAnimation
                setDimAmount(0f)
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                setBackgroundDrawableResource(R.color.progress_loader_background)
                setLayout(
                    MATCH_PARENT,
                    MATCH_PARENT
                )
                setGravity(Gravity.CENTER)
            }
            // Back presses cannot close the loader, so only the cancel button or updateLoader
            // closes it.
            setCancelable(false)
            // Builds the dialog now rather than at its first show().
            create()
        }
        mProgressLoaderDialog = dialog
    }

    override fun onDestroy() {
        // The loader's window goes with the activity.
        if (isProgressLoaderInitialized) mProgressLoaderDialog.dismiss()
        super.onDestroy()
    }
}
