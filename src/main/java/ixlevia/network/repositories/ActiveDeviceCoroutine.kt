package ixlevia.network.repositories

import app.network.model.ActivateDevice

// Sends the active-device request through the repository's shared request pipeline.
internal class ActiveDeviceCoroutine(
    private val repository: ConfigRepositoryBase.Impl,
    private val request: ActivateDevice,
) : suspend () -> Any? {
    /**
     * The result is mapped through ActiveDeviceIdentity. The caller must set method and
     * languageCode on the request before invoking.
     */
    override suspend fun invoke(): Any? =
        repository.execute(request, { activeDeviceCall(repository, request) }, ActiveDeviceIdentity)
}
