package ixlevia.ui.login;

import android.view.View;

public final class LoginClickListener implements View.OnClickListener {
    public final int kind;

    public LoginClickListener(int kind) {
        this.kind = kind;
    }

    // Every case only reads LoginFragment.defaultCode; no action is taken.
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                int i = LoginFragment.defaultCode;
                return;
            case 1:
                int i2 = LoginFragment.defaultCode;
                return;
            default:
                int i3 = LoginFragment.defaultCode;
                return;
        }
    }
}
