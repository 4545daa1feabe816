package app.network.model

/**
 * Result of activatedevice; callers only pass it on.
 */
class ActiveDeviceResponse
