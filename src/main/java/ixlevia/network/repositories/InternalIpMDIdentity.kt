package ixlevia.network.repositories

import ip.IpResult

// Passes the getInternalIpMD result through unchanged.
internal object InternalIpMDIdentity : (IpResult) -> IpResult {
    /**
     * Identity mapping: getInternalIpMD's IpResult reaches the caller unaltered.
     */
    override fun invoke(value: IpResult): IpResult = value
}
