package ixlevia.ui.homei

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.integrity.StandardIntegrityManager.StandardIntegrityToken
import com.google.android.play.core.integrity.StandardIntegrityManager.StandardIntegrityTokenProvider
import com.google.android.play.core.integrity.StandardIntegrityManager.StandardIntegrityTokenRequest
import java.security.MessageDigest
import java.security.SecureRandom
import kotlin.jvm.internal.Ref

/**
 * Receives the prepared integrity token provider, stores it in tokenHolder, then requests one
 * token bound to a fresh request hash.
 */
class IntegrityTokenRequestLambda(
    private val tokenHolder: Ref.ObjectRef<Any?>,
    private val activity: MainYashaActivity
) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        val provider = input as StandardIntegrityTokenProvider

        // Stored before the request is issued, so tokenHolder holds the provider even when this
        // request fails.
        tokenHolder.element = provider
        // Request hash built from the SHA-256 digest of 32 random bytes
        val randomBytes = ByteArray(32)
        SecureRandom().nextBytes(randomBytes)
        // The hash is 64 lowercase hex characters: 32 digest bytes at two digits each, with
        // negative bytes printed unsigned.
        val requestHash = MessageDigest.getInstance("SHA-256").digest(randomBytes)
            .joinToString("") { "%02x".format(it) }
        provider.request(
            StandardIntegrityTokenRequest.builder().setRequestHash(requestHash).build()
        ).addOnSuccessListener(
            IntegrityTokenResultLambda(activity)
        ).addOnFailureListener(
            ErrorHandlerListener(activity)
        )
    }
}

/** Hands the integrity token to the activity, which sends it on to the server. */
class IntegrityTokenResultLambda(private val activity: MainYashaActivity) : OnSuccessListener<StandardIntegrityToken> {
    override fun onSuccess(token: StandardIntegrityToken) {
        activity.handleToken(token.token())
    }
}

/** A refused token request leaves an "Error_" token, so the next config asks for one again. */
class ErrorHandlerListener(private val activity: MainYashaActivity) : OnFailureListener {
    override fun onFailure(e: Exception) {
        activity.preferenceManager.setToken("Error_" + e.message)
    }
}
