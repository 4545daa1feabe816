/*
 * Sign-in operation that carries a context and sign-in options. doExecute sends the options to the
 * service through zbe, together with a kind-0 SignInResultCallback. That callback stores any
 * returned account and then completes this operation with a GoogleSignInResult.
 */
package auth.signin;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.auth.api.signin.internal.zbe;
import com.google.android.gms.auth.api.signin.internal.zbs;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/**
 * Sign-in operation for the given options; a returned account is stored for those options.
 */
public final class SignInWithOptions extends SignInOperation {
    /**
     * Read by the callback, together with options, when a returned account is stored.
     */
    public final Context context;
    public final GoogleSignInOptions options;

    public SignInWithOptions(final GoogleApiClient googleApiClient, final Context context, final GoogleSignInOptions googleSignInOptions) {
        super(googleApiClient);
        this.context = context;
        this.options = googleSignInOptions;
    }

    @Override
    public final void doExecute(final Api.AnyClient anyClient) {
        ((zbs) ((zbe) anyClient).getService()).zbe(new SignInResultCallback(this, 0), this.options);
    }

    @Override
    public final Result createFailedResult(final Status status) {
        // A failure carries no account, so callers see a GoogleSignInResult with a null account
        // and the failing status.
        return new GoogleSignInResult(null, status);
    }
}
