package ixlevia.network.base

/**
 * Loading and Idle bracket the emitted result in toFlow.
 */
sealed class LoadState : NetworkResult<Nothing>() {
    object Idle : LoadState()
    object Loading : LoadState()
}
