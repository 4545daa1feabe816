/*
 * Provides connectivity checks and a clipboard helper. pingInternet wraps checkConnection, which
 * sends a GET to a test URL and counts only HTTP 200 as reachable. pingServer instead collects the
 * repository's checkInternetConnection flow in the given scope and turns a Success or ErrorResult
 * into a Boolean. processResult collects a flow to its end and discards the items.
 */
package ixlevia.checker

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.fragment.app.FragmentActivity
import java.net.HttpURLConnection
import java.net.URL
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import ixlevia.network.base.ErrorResult
import ixlevia.network.base.LoadState
import ixlevia.network.base.Success
import ixlevia.network.repositories.ConfigRepositoryBase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect


/**
 * Runs the check on the IO dispatcher. Any exception is reported as false; a cancelled caller
 * stays cancelled.
 */
internal suspend fun pingInternet(): Boolean {
        return try {
            withContext(Dispatchers.IO) {
                checkConnection()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            false
        }
    }

/**
 * Puts message on the system clipboard as plain text with an empty label, replacing the current
 * primary clip.
 */
fun copyToClipboard(context: FragmentActivity, message: String) {
    val clipboard =
        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText("", message)
    clipboard.setPrimaryClip(clip)
}

internal suspend fun checkConnection(testURL: String? = null): Boolean = withContext(Dispatchers.IO) {
    val url = URL(testURL ?: "https://httpbin.org/get")
    (url.openConnection() as HttpURLConnection).run {
        requestMethod = "GET"
        // A slow or unreachable host fails with an exception once these limits pass, instead of
        // hanging, and checkConnection lets that exception reach its caller.
        connectTimeout = 2000
        readTimeout = 3000
        connect()
        if (responseCode == HttpURLConnection.HTTP_OK) {
            // The body is read in full and discarded; only the status code decides the result, and
            // disconnect follows either branch.
            inputStream.bufferedReader().use { it.readText() }
            true
        } else {
            false
        }.also { disconnect() }
    }
}

/**
 * Suspends until the first Success or ErrorResult from checkInternetConnection, or an exception,
 * decides the result; LoadState items are ignored.
 */
suspend fun pingServer(
    scope: CoroutineScope,
    configRepository: ConfigRepositoryBase
): Boolean = suspendCancellableCoroutine { continuation ->
    var checkJob: Job = scope.launch() {
        try {
            (configRepository.checkInternetConnection()).collect {
                when (it) {
                    is LoadState -> {}
                    is Success<*> -> {
                        continuation.resume(true)
                    }
                    is ErrorResult -> {
                        continuation.resume(false)
                    }
                }
            }
        } catch (e: Exception) {
            continuation.resume(false)
        }
    }

    // If the suspended caller is cancelled, the collecting job launched in scope is cancelled too,
    // so the flow stops with it.
    continuation.invokeOnCancellation {
        checkJob.cancel()
    }
}

/**
 * Drains an add-log flow; the jobs only need the call to have been made.
 */
internal suspend fun processResult(result: Flow<*>) = result.collect()
