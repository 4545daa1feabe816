package ixlevia.network.repositories

import ip.IpResult

/** IpResult -> IpResult */
internal object ConfigTokenResultIdentity : (IpResult) -> IpResult {
    /**
     * Passes the IP result through unchanged.
     */
    override fun invoke(p1: IpResult): IpResult = p1
}
