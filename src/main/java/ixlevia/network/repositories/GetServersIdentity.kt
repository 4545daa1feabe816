package ixlevia.network.repositories

import app.v2ray.GetServersRes

// Passes the response on unchanged.
internal object GetServersIdentity : Function1<GetServersRes, GetServersRes> {
    /**
     * Returns the same server response object, so any checking happens elsewhere.
     */
    override fun invoke(it: GetServersRes) = it
}
