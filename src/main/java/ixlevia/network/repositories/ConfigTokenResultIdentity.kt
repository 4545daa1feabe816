package ixlevia.network.repositories

import ip.IpResult

/** IpResult -> IpResult */
internal object ConfigTokenResultIdentity : (IpResult) -> IpResult {
    /**
     * Passes the IP result through unchanged; typed IpResult like setToken's response.
     */
    override fun invoke(p1: IpResult): IpResult = p1
}
