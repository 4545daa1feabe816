package app.network.model

import ixlevia.network.base.EmptyBase

/**
 * Body of the get/set/reset first-connection calls; the workers read it back from their input data
 * as JSON.
 */
class ResetConnectionRequest : EmptyBase() {
    /**
     * Transient, so Gson neither writes these fields nor restores them from JSON.
     */
    @Transient
    var method: String? = null

    @Transient
    var languageCode: String? = null
}
