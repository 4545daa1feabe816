package ixlevia.checker

import androidx.lifecycle.MutableLiveData
import ixlevia.base.ResumedOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UiHelpersTest {
    @Test
    fun observingAgainReplacesTheEarlierObserver() {
        val owner = ResumedOwner()
        val live = MutableLiveData<String>()
        val seen = mutableListOf<String>()
        owner.observeOnce(live) { seen += "old $it" }
        // The second observeOnce removes the first, so only "new" sees the value.
        owner.observeOnce(live) { seen += "new $it" }
        live.value = "state"
        assertEquals(listOf("new state"), seen)
    }

    @Test
    fun typedTextReachesTheFormOnlyAfterAPause() = runBlocking {
        val input = createSharedFlow<String>()
        val form = mutableListOf<String>()
        val scope = CoroutineScope(Dispatchers.Default)
        // The collector runs on Default threads, hence the lock on form.
        input.collectDebounced(scope) { synchronized(form) { form += it } }
        input.emit("a")
        // "a" is replaced within the debounce wait, so only "ab" passes.
        input.emit("ab")
        delay(600)
        input.emit("abc")
        delay(600)
        // Cancelled before the assertion, so no late value changes form.
        scope.cancel()
        assertEquals(listOf("ab", "abc"), synchronized(form) { form.toList() })
    }
}
