/*
 * Calls checkStatus directly and returns the raw BaseResponse; nothing here catches errors, so any
 * exception reaches the caller.
 */
package ixlevia.network.repositories

import ip.IpResult
import app.providers.ApiClient
import ixlevia.network.repositories.ConfigRepositoryBase.Impl
import ixlevia.network.base.BaseResponse

internal suspend fun ConfigRepositoryBase.Impl.checkStatusInner(): BaseResponse<Boolean?> {
    return ApiClient(context).apiService.checkStatus()
}
