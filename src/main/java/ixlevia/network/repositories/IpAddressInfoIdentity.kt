package ixlevia.network.repositories

import ip.IpResult

// Passes the fetchIpAddressInfo result through unchanged.
internal object IpAddressInfoIdentity : (IpResult) -> IpResult {
    /**
     * Identity mapping: fetchIpAddressInfo's IpResult reaches the caller unaltered.
     */
    override fun invoke(value: IpResult): IpResult = value
}
