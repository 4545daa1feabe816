package ixlevia.network.base

/**
 * Covariant so Success, ErrorResult and LoadState fit any Result2 type.
 */
sealed class Result2<out T>
