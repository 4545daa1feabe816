/*
 * Singleton function returning its GetPlanRes argument unchanged, usable as a transform.
 */
package ixlevia.network.repositories

import app.v2ray.GetPlanRes

internal object GetPlanIdentity : (GetPlanRes) -> GetPlanRes {
    override fun invoke(it: GetPlanRes): GetPlanRes = it
}
