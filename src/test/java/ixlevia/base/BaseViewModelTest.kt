package ixlevia.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A resumed screen. */
class ResumedOwner : LifecycleOwner {
    /**
     * Resumed from the start, so an observer is active as soon as it is added.
     */
    override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
}

@RunWith(RobolectricTestRunner::class)
class BaseViewModelTest {
    private val viewModel = object : BaseViewModel() {}

    @Test
    fun anErrorIsShownOnceEvenWithTwoScreensObserving() {
        val shown = mutableListOf<Throwable>()
        viewModel.error.observe(ResumedOwner()) { shown += it }
        viewModel.error.observe(ResumedOwner()) { shown += it }
        val error = IllegalStateException("server")
        viewModel.postError(error)
        // postError delivers through the main looper, so nothing is seen before this runs.
        ShadowLooper.idleMainLooper()
        assertEquals(listOf<Throwable>(error), shown)

        // A screen that starts observing later does not see the old error again.
        viewModel.error.observe(ResumedOwner()) { shown += it }
        // Still 1: the late observer gets nothing.
        assertEquals(1, shown.size)
    }

    @Test
    fun theBlockingLoaderStaysHiddenWhileProgressShows() {
        viewModel.setProgress(true)
        // The loading is refused while progress shows.
        viewModel.updateLoading(true)
        assertFalse(viewModel.loadingState.value!!)

        viewModel.setProgress(false)
        // With progress off, the same call shows the blocking loader.
        viewModel.updateLoading(true)
        assertTrue(viewModel.loadingState.value!!)
    }
}
