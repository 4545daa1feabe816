/*
 * Successful outcome of NetworkResult holding the transformed payload of type T.
 */
package ixlevia.network.base

class Success<T>(val data: T) : NetworkResult<T>() {
}
