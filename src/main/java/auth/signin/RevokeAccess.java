/*
 * Sign-in operation that calls the service's zbc with the client's zba value and is completed by a
 * SignInResultCallback of kind 2, which sets the returned status as its result.
 */
package auth.signin;

import com.google.android.gms.auth.api.signin.internal.zbe;
import com.google.android.gms.auth.api.signin.internal.zbs;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/**
 * Sign-in operation whose result is the status returned by the service.
 */
public final class RevokeAccess extends SignInOperation {
    public RevokeAccess(final GoogleApiClient googleApiClient) {
        super(googleApiClient);
    }

    @Override
    public final void doExecute(final Api.AnyClient anyClient) {
        // Kind 2 is needed because only that kind routes the service's zbb reply back to this
        // class; any other kind leaves that reply to the base callback.
        final zbe signInClient = (zbe) anyClient;
        ((zbs) signInClient.getService())
                .zbc(new SignInResultCallback(this, 2),
                        signInClient.zba());
    }

    @Override
    public final Result createFailedResult(final Status status) {
        // Status is itself a Result, so a failure is reported as the bare status.
        return status;
    }
}
