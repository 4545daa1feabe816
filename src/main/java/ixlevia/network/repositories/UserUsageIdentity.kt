package ixlevia.network.repositories

import ixlevia.network.base.BaseResponse

// Passes the response on unchanged.
internal object UserUsageIdentity : Function1<BaseResponse<*>, BaseResponse<*>> {
    /**
     * Returns the same response object, so any checking happens elsewhere.
     */
    override fun invoke(it: BaseResponse<*>) = it
}
