/*
 * Handles clicks for several views with one class, choosing the action by the integer kind fixed
 * at construction, so each view gets its own listener instance.
 */
package ixlevia.ui.login;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.navigation.Navigation;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import senso.vpn.android.R;

public final class LoginClickListener implements View.OnClickListener {
    public final int kind;

    public LoginClickListener(int kind) {
        this.kind = kind;
    }

    // 0 starts the Google sign-in, whose result LoginFragment's launcher hands on; 1 opens the
    // register screen and any other kind the forgot-password screen.
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Walks up from the clicked view to its owning fragment; the inferred cast throws
                // ClassCastException if that fragment is not a LoginFragment.
                LoginFragment fragment = FragmentManager.findFragment(view);
                // Default sign-in plus requestEmail, so the signed-in account carries the user's
                // email address.
                GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();
                fragment.getGoogleLauncher().launch(GoogleSignIn.getClient(fragment.requireActivity(), options).getSignInIntent());
                return;
            case 1:
                Navigation.findNavController(view).navigate(R.id.registerFragment);
                return;
            default:
                Navigation.findNavController(view).navigate(R.id.forgotPasswordFragment);
                return;
        }
    }
}
