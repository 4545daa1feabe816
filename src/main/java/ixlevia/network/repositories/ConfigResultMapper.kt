/*
 * Returns the GetConfigRes payload unchanged, as the mapper for config calls.
 */
package ixlevia.network.repositories

import app.v2ray.GetConfigRes

internal object ConfigResultMapper : (GetConfigRes) -> GetConfigRes {
    override fun invoke(it: GetConfigRes): GetConfigRes = it
}
