package ixlevia.network.repositories

import ip.IpResult

// Passes the checkIp result through unchanged.
internal object CheckIpIdentity : (IpResult) -> IpResult {
    /**
     * Identity mapping: the IpResult from checkIp reaches the caller unaltered.
     */
    override fun invoke(value: IpResult): IpResult = value
}
