/*
 * Each operation creates this callback with its own kind: 0 for SignInWithOptions, 1 for
 * SilentSignIn and 2 for RevokeAccess. Each kind is served on a different reply method, so each
 * cast below matches its operation. A reply arriving on any other method falls through to the base
 * class.
 */
package auth.signin;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.auth.api.signin.internal.zba;
import com.google.android.gms.auth.api.signin.internal.zbn;
import com.google.android.gms.common.api.Status;

/**
 * Receives results from the sign-in service and hands them to the operation selected by {@code kind}.
 */
public final class SignInResultCallback extends zba {
    public final SignInOperation operation;
    /**
     * Chooses which reply method completes the operation; it must agree with the operation's
     * class, because each case casts to that class.
     */
    public final int kind;

    public SignInResultCallback(final SignInOperation operation, final int kind) {
        super();
        this.kind = kind;
        this.operation = operation;
    }


    @Override
    public final void zbd(final GoogleSignInAccount googleSignInAccount, final Status status) {
        switch(this.kind){
            case 0:{
                final SignInOperation operation = this.operation;
                // A returned account is first passed to zbn with the operation's context and
                // options; a null account skips that step.
                if (googleSignInAccount != null) {
                    final SignInWithOptions signInWithOptions = (SignInWithOptions) operation;
                    zbn.zbc(signInWithOptions.context).zbe(signInWithOptions.options, googleSignInAccount);
                }
                final SignInWithOptions signInWithOptions2 = (SignInWithOptions) operation;
                // The result is set even when the account is null, for example a null account
                // paired with a failure status.
                signInWithOptions2.setResult(new GoogleSignInResult(googleSignInAccount, status));
            }break;
            default:{
                super.zbd(googleSignInAccount, status);
            }
        }

    }

    @Override
    public final void zbb(final Status status) {
        switch(this.kind){
            // Only a revoke waits on this reply, and its status becomes the result directly.
            case 2:{
                final SignInOperation operation = this.operation;
                ((RevokeAccess) operation).setResult(status);
            }break;

            default:{
                super.zbb(status);
            }
        }
    }

    @Override
    public final void zbc(final Status status) {
        final SignInOperation operation = this.operation;
        switch(this.kind){
            // Kind 1 takes its status from this method, not from zbb.
            case 1:{
                ((SilentSignIn) operation).setResult(status);
            } break;

            default:{
                super.zbc(status);
            }
        }


    }
}
