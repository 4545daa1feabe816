package app.network.model

import ixlevia.network.base.EmptyBase

/**
 * Body of activatedevice.
 */
class ActivateDevice : EmptyBase() {
    /**
     * Transient, so Gson leaves method and languageCode out of the JSON body.
     */
    @Transient
    var method: String? = null

    @Transient
    var languageCode: String? = null
}
