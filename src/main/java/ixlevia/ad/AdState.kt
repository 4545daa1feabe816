package ixlevia.ad

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * States are parcelable singleton objects, so they compare by identity and survive being saved
 * into a bundle.
 */
sealed class AdState() : Parcelable {
    @Parcelize
    object AdIdle : AdState()

    @Parcelize
    object AdLoaded : AdState()

    @Parcelize
    object AdLoading : AdState()

    @Parcelize
    object AdDismissed: AdState()

    @Parcelize
    object AdFailed: AdState()

    @Parcelize
    object AdInteracted: AdState()

    @Parcelize
    object AdShowed: AdState()
}
