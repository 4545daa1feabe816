/*
 * Failure kinds that can serve as ErrorResult.errorData because each subtype is a Throwable. Cases
 * that carry a message are data classes; the rest are singleton objects compared by identity.
 */
package ixlevia.network.base

sealed class NetworkError : Throwable() {

    data class ResultError(
        override val message: String?,
    ) : NetworkError()

    data class UnknownError(
        override val message: String?,
    ) : NetworkError()

    data class SessionExpired(
        override val message: String? = null,
    ) : NetworkError()

    object UnusedErrorOne : NetworkError()
    object UnusedErrorTwo : NetworkError()

    object UnusedErrorThree : NetworkError()

    object Unauthorized : NetworkError()

    object GenericError : NetworkError()

    /**
     * executeWithOriginalResponse returns this for a Gson JsonParseException.
     */
    object ParseError : NetworkError()

    object Timeout : NetworkError()

    object NoInternet : NetworkError()
}
