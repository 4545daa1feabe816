/*
 * Groups a list of V2rayConfig entries under a header and a flag string.
 */
package ixlevia.dialog

import app.v2ray.V2rayConfig

data class V2rayAdapterModel(val v2ray: List<V2rayConfig>, val header: String, val flag: String)
