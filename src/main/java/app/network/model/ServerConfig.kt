/*
 * Tags a V2rayConfig as either a server offer or a header.
 */
package app.network.model

import app.v2ray.V2rayConfig

sealed class ServerConfig {
    data class ServerOffer(
        private val v2rayServer: V2rayConfig
    ) : ServerConfig()

    data class Header(
        private val v2rayHeader: V2rayConfig
    ) : ServerConfig()
}
