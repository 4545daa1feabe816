package session

import kotlinx.coroutines.coroutineScope
import request.FetchRequest

// Hands the request to the session's client inside a coroutine scope and returns its result.
suspend fun Fetch(session: FetchSession, requ: FetchRequest<*, *>) = coroutineScope {
    // Suspends until the client's Fetch returns; a failure thrown there cancels the scope and
    // propagates.
    session.client.Fetch(requ)
}
