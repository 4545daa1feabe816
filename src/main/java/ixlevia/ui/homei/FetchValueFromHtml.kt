/*
 * Downloads the page at the URL, parses it as HTML and passes the text of the element with id
 * linkfordata to the callback on the main thread. An empty body, a missing element or any
 * exception gives null instead.
 */
package ixlevia.ui.homei

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.jsoup.Jsoup

suspend fun fetchValueFromHtml(
    url: String,
    callback: (String?) -> Unit
) {
    try {
        
        // A new client is built on each call.
        val client = OkHttpClient()

        
        val request = Request.Builder()
            .url(url)
            .build()

        
        // execute blocks, so it runs on the IO dispatcher; the response is closed once read.
        val htmlContent = withContext(Dispatchers.IO) {
            client.newCall(request).execute().use { response -> response.body?.string() }
        }

        
        // A null or empty body skips parsing and gives null.
        val value = if (!htmlContent.isNullOrEmpty()) {
            
            val document = Jsoup.parse(htmlContent)

            
            val linkForDataElement = document.getElementById("linkfordata")

            
            // If there is no element with that id, the safe call gives null.
            linkForDataElement?.text()
        } else {
            null 
        }

        
        // The callback runs on the main dispatcher, whatever dispatcher the caller used.
        withContext(Dispatchers.Main) {
            callback(value)
        }
    } catch (e: Exception) {
        
        // Network and parse failures are printed, and the callback still gets null, so the caller
        // is not left waiting.
        e.printStackTrace()

        
        withContext(Dispatchers.Main) {
            callback(null)
        }
    }
}
