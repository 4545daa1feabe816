package ixlevia.network.repositories

import device.ActiveDeviceRequest

// Sends the active-device request through the repository's shared request pipeline.
internal class ActiveDeviceCoroutine(
    private val repository: ConfigRepository.ConfigRepositoryImpl,
    private val request: ActiveDeviceRequest,
) : suspend () -> Any? {
    /**
     * The result is mapped through ActiveDeviceIdentity. The caller must set method and
     * languageCode on the request before invoking.
     */
    override suspend fun invoke(): Any? =
        repository.execute(request, ActiveDeviceCall(repository, request), ActiveDeviceIdentity)
}
