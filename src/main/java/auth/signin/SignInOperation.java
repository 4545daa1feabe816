/*
 * Binds each sign-in operation to the Google Sign-In API: the client runs doExecute on its
 * connection, and the callback then completes the operation through setResult.
 */
package auth.signin;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.BaseImplementation;

/**
 * Base class for operations that are run by Google Sign-In API.
 */
public abstract class SignInOperation extends BaseImplementation.ApiMethodImpl {

    public SignInOperation(final GoogleApiClient googleApiClient) {
        super(Auth.GOOGLE_SIGN_IN_API, googleApiClient);
    }

    @Override
    public final void setResult(final Object o) {
        // Anything that is not a Result fails the cast here.
        super.setResult((Result) o);
    }
}
