/*
 * Identity transform used by checkIn, which returns the CheckInResult as given.
 */
package ixlevia.network.repositories

import entity.checkin.CheckInResult

/** CheckInResult -> CheckInResult */
internal object ConfigCheckInResultIdentity : (CheckInResult) -> CheckInResult {
    override fun invoke(p1: CheckInResult): CheckInResult = p1
}
