/*
 * Failure outcome of NetworkResult carrying the Throwable that caused it.
 */
package ixlevia.network.base

class ErrorResult(val errorData: Throwable) : NetworkResult<Nothing>() {
}
