package ixlevia.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Job
import ixlevia.checker.OnceLiveData

abstract class BaseViewModel : ViewModel() {
    val eventMutable = MutableLiveData<Any?>()

    /**
     * Defines loader visibility state with UI blocking,
     * interaction blocking. To change loading UI
     * @see updateLoading to post new values.
     */
    val loadingState: LiveData<Boolean>
        get() = loadingStateMutable

    /**
     * Defines loader visibility state without UI blocking.
     * Helpful when network calls in progress.
     * To change loading UI
     * @see setProgress to post new values.
     */
    val progress: LiveData<Boolean>
        get() = progressMutable

    /**
     * Observer new values to show or hide error UI
     * With helpers that declared below ([postError])
     */
    val error: LiveData<Throwable>
        get() = errorMutable

    private val progressMutable = MutableLiveData(false)
    private val loadingStateMutable = MutableLiveData(false)
    private val blockingMutable = MutableLiveData(false)
    /**
     * OnceLiveData is used for errors, unlike the other states, which are plain MutableLiveData.
     */
    val errorMutable = OnceLiveData<Throwable>()

    val stateLiveData = MutableLiveData<Any?>()

    /**
     * Collection of coroutine jobs, that can be stopped together
     * by request
     */
    val jobs = mutableListOf<Job>()

    /**
     * Cancels all collected [jobs] and clears the collection.
     */
    fun cancelAllJobs(log: String) = jobs.forEach {
        // Cancels every job in the list, then the list is emptied; the log argument is not used.
        it.cancel()
    }.also { jobs.clear() }

    /**
     * Show or hide progress global ui (spinner).
     * Does not block other UI elements.
     *
     * @param progress shows or hides the spinner.
     */
    fun setProgress(progress: Boolean) {
        // Uses value rather than postValue, so this must be called on the main thread.
        progressMutable.value = progress
    }


    fun postError(throwable: Throwable) {
        // postValue may be called from any thread; several posts before the main thread runs can
        // collapse into the last one.
        errorMutable.postValue(throwable)
    }


    /**
     * Show or hide progress dialog, blocking UI
     * to prevent other "dialog" interactions with UI.
     * Applied only while neither progress nor blocking is active.
     * @param loading shows or hide progress dialog.
     */
    fun updateLoading(loading: Boolean) {
        // A new loading value is dropped when it equals the current one or when progress or
        // blocking is true.
        if (loadingStateMutable.value != loading && progressMutable.value == false && blockingMutable.value == false) {
            loadingStateMutable.value = loading
        }
    }
}
