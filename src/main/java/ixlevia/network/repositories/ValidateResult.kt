package ixlevia.network.repositories

import connection.ConnectionStatus

// Passes the response on unchanged.
internal object ValidateResult : Function1<ConnectionStatus, ConnectionStatus> {
    /**
     * Returns the same status object, so any checking happens elsewhere.
     */
    override fun invoke(it: ConnectionStatus) = it
}
