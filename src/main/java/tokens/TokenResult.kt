package tokens

/**
 * The Play Integrity token the main activity received, on its way to being stored.
 */
data class TokenResult(val token: String)
