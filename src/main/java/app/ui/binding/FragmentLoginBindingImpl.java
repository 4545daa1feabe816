/*
 * Pushes typing in the login form's email and password fields into the LoginViewModel's
 * emailChanges or passwordChanges flow as Strings. The constructor maps the tree into 22 slots,
 * creates one BindingCallback per field with this binding as its listener, and calls
 * invalidateAll. The next executeBindings attaches both callbacks as text watchers. Because
 * onTextChanged reads the current viewModel on every change, a view model set after attachment
 * still receives the text.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;

import kotlinx.coroutines.flow.MutableSharedFlow;

import senso.vpn.android.BR;
import senso.vpn.android.R;

import callback.BindingCallback;

import ixlevia.ui.login.LoginFragment;
import ixlevia.ui.login.LoginViewModel;

public class FragmentLoginBindingImpl extends FragmentLoginBinding implements BindingCallback.TextChangeListener {

    /**
     * Built with id 1, and onTextChanged maps flag 1 to emailChanges; passwordListener pairs id 2
     * with passwordChanges the same way.
     */
    public final BindingCallback emailListener;
    public final BindingCallback passwordListener;

    /**
     * Slots 0, 1 and 2 have no entry here; the constructor instead clears the tags of exactly
     * those three views: the root, etEmail and etPassword.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * The -1 initial value is replaced by 2 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    public FragmentLoginBindingImpl(View rootView) {
        // 22 slots cover 0 to 21, where 21 is the highest slot in sViewsWithIds.
        this(rootView, mapBindings(null, rootView, 22, null, sViewsWithIds));
    }

    private FragmentLoginBindingImpl(View rootView, Object[] views) {
        // Field sources: forgotPasswordButton 10, signInButton 12, rootLayout 3, clipboardCard 20,
        // qrCard 18, emailInput 1, passwordInput 2, googleLoginLayout 14, registerLayout 21,
        // emailLayout 8, passwordLayout 9.
        super(null, rootView, (AppCompatButton) views[10], (MaterialButton) views[12], (ConstraintLayout) views[3], (MaterialCardView) views[20], (MaterialCardView) views[18], (TextInputEditText) views[1], (TextInputEditText) views[2], (ConstraintLayout) views[14], (LinearLayoutCompat) views[21], (TextInputLayout) views[8], (TextInputLayout) views[9]);
        // These locals repeat those casts and cover the other slots; each throws
        // ClassCastException if its view has another type.
        AppCompatButton btnForgotPassword = (AppCompatButton) views[10];
        MaterialButton btnSignIn = (MaterialButton) views[12];
        ConstraintLayout rootLayout = (ConstraintLayout) views[3];
        MaterialCardView cvClipboard = (MaterialCardView) views[20];
        MaterialCardView qrCard = (MaterialCardView) views[18];
        TextInputEditText etEmail = (TextInputEditText) views[1];
        TextInputEditText etPassword = (TextInputEditText) views[2];
        Guideline glEnd = (Guideline) views[5];
        Guideline glStart = (Guideline) views[4];
        Guideline glTop = (Guideline) views[6];
        ConstraintLayout llGoogle = (ConstraintLayout) views[14];
        LinearLayoutCompat llOr = (LinearLayoutCompat) views[13];
        LinearLayoutCompat llOther = (LinearLayoutCompat) views[16];
        LinearLayoutCompat llOtherOptions = (LinearLayoutCompat) views[17];
        LinearLayoutCompat llRegister = (LinearLayoutCompat) views[21];
        TextInputLayout tilEmail = (TextInputLayout) views[8];
        TextInputLayout tilPassword = (TextInputLayout) views[9];
        AppCompatTextView tvGoogleLogin = (AppCompatTextView) views[15];
        TextView tvIp = (TextView) views[19];
        TextView tvLogin = (TextView) views[7];
        AppCompatTextView tvPrivacy = (AppCompatTextView) views[11];
        etEmail.setTag(null);
        etPassword.setTag(null);
        ((NestedScrollView) views[0]).setTag(null);

        setRootTag(rootView);

        // Created before invalidateAll so both final fields are set before any rebind can pass
        // them to setTextWatcher.
        passwordListener = new BindingCallback(this, 2);
        emailListener = new BindingCallback(this, 1);

        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.clRoot, 3);
        sViewsWithIds.put(R.id.gl_start, 4);
        sViewsWithIds.put(R.id.gl_end, 5);
        sViewsWithIds.put(R.id.gl_top, 6);
        sViewsWithIds.put(R.id.tvLogin, 7);
        sViewsWithIds.put(R.id.tilEmail, 8);
        sViewsWithIds.put(R.id.tilPassword, 9);
        sViewsWithIds.put(R.id.btnForgotPassword, 10);
        sViewsWithIds.put(R.id.tvPrivacy, 11);
        sViewsWithIds.put(R.id.btnSignIn, 12);
        sViewsWithIds.put(R.id.llOr, 13);
        sViewsWithIds.put(R.id.llGoogle, 14);
        sViewsWithIds.put(R.id.tvGoogleLogin, 15);
        sViewsWithIds.put(R.id.llOther, 16);
        sViewsWithIds.put(R.id.llOtherOptions, 17);
        sViewsWithIds.put(R.id.cvQR, 18);
        sViewsWithIds.put(R.id.tvIp, 19);
        sViewsWithIds.put(R.id.cvClipboard, 20);
        sViewsWithIds.put(R.id.llRegister, 21);
    }

    /**
     * Sets flag 1; because executeBindings acts only on flag 2, changing the view model does not
     * attach the listeners again.
     */
    @Override
    public final void setViewModel(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long oldDirtyFlags;

        // Copying and clearing the flags in one locked step means a bit set by another thread
        // during this pass survives for the next one.
        synchronized (this) {
            oldDirtyFlags = dirtyFlags;
            dirtyFlags = 0L;
        }

        // Flag 2 is set by invalidateAll, so the text listeners are attached on the first full
        // rebind.
        if ((2 & oldDirtyFlags) != 0) {
            // Only the on-change slot of setTextWatcher is filled; the before, after and
            // inverse-binding callbacks are null.
            TextViewBindingAdapter.setTextWatcher(emailInput, null, emailListener, null, null);
            TextViewBindingAdapter.setTextWatcher(passwordInput, null, passwordListener, null, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero bit, 1 from setViewModel or 2 from invalidateAll, means a rebind is
            // pending.
            if (dirtyFlags == 0) {
                return false;
            }
        }

        return true;
    }

    /**
     * Sets flag 2 so that the next executeBindings attaches the text listeners.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }

        requestRebind();
    }

    /**
     * Flag 2 sends the text to passwordChanges and flag 1 sends it to emailChanges; any other flag
     * is ignored.
     */
    @Override
    public final void onTextChanged(int flag, CharSequence text) {
        MutableSharedFlow<String> inputField;
        switch (flag) {
            case 2:
                LoginViewModel viewModel = this.viewModel;
                // Text typed before setViewModel is dropped, since there is no flow to emit into.
                if (viewModel == null) return;
                inputField = viewModel.getPasswordChanges();
                break;
            case 1:
                LoginViewModel loginViewModel = this.viewModel;
                if (loginViewModel == null) return;
                inputField = loginViewModel.getEmailChanges();
                break;
            default:
                return;
        }
        // Guards against a view model whose flow getter returns null.
        if (inputField == null) return;
        // tryEmit does not suspend, and its boolean result is ignored here, so a value the flow
        // cannot take at once is dropped. Typed text ab is emitted as ab, and a null text becomes
        // the four-letter string null.
        inputField.tryEmit(String.valueOf(text));
    }

    @Override
    public final void setFragment(LoginFragment loginFragment) {
        // Unlike setViewModel, this sets no dirty bit and requests no rebind; it only notifies
        // observers of BR.fragment.
        this.fragment = loginFragment;
        notifyPropertyChanged(BR.fragment);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for BR.viewModel and BR.fragment; a value of the wrong type makes the
        // cast throw ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((LoginViewModel) variable);
        } else if (BR.fragment == variableId) {
            setFragment((LoginFragment) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
