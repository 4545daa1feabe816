package app.network.model

import ixlevia.network.base.EmptyBase

/**
 * Body of updatedevice.
 */
class UpdateDeviceRequest : EmptyBase() {
    /**
     * Transient, so Gson omits method and languageCode from the serialized body.
     */
    @Transient
    var method: String? = null

    @Transient
    var languageCode: String? = null
}
