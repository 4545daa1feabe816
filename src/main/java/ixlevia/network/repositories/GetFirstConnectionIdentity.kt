/*
 * Identity mapper that returns a FirstConnectionResponse unchanged, for use as the
 * first-connection result mapper.
 */
package ixlevia.network.repositories

import app.network.model.FirstConnectionResponse

// Passes the response on unchanged.
internal object GetFirstConnectionIdentity : Function1<FirstConnectionResponse, FirstConnectionResponse> {
    override fun invoke(it: FirstConnectionResponse) = it
}
