package ixlevia.network.base

/**
 * Covariant so Success, ErrorResult and LoadState fit any NetworkResult type.
 */
sealed class NetworkResult<out T>
