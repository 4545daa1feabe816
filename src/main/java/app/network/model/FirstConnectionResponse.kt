package app.network.model

/**
 * Result of getfirstconnectionv3; callers only pass it on.
 */
class FirstConnectionResponse
