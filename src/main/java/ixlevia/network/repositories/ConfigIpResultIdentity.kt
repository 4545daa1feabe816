/*
 * Identity transform used by getInternalIp, which returns the IpResult as given.
 */
package ixlevia.network.repositories

import ip.IpResult

/** IpResult -> IpResult */
internal object ConfigIpResultIdentity : (IpResult) -> IpResult {
    override fun invoke(p1: IpResult): IpResult = p1
}
