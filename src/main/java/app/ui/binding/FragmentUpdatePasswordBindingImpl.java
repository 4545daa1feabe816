/*
 * Connects the update-password layout to its view model. The constructor maps the inflated views
 * into the base fields and builds three text listeners numbered 1 to 3. invalidateAll marks them
 * pending, and executeBindings attaches them to the confirm, email and password inputs. Each text
 * change then reaches onTextChanged, which picks the matching flow on the current view model by
 * number and emits the text.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.BindingCallback;

import kotlinx.coroutines.flow.MutableSharedFlow;

import senso.vpn.android.BR;
import senso.vpn.android.R;

import ixlevia.ui.login.updateinfo.UpdatePassViewModel;

public class FragmentUpdatePasswordBindingImpl extends FragmentUpdatePasswordBinding implements BindingCallback.TextChangeListener {

    /**
     * Each listener's number matches a case in onTextChanged, which is how a change is routed to
     * its flow.
     */
    public final BindingCallback emailListener;
    public final BindingCallback passwordListener;
    public final BindingCallback confirmPasswordListener;
    /**
     * Bit 2 means the watchers still need attaching and bit 1 that the view model was set; -1
     * holds every bit until the constructor's invalidateAll replaces it with 2.
     */
    public long dirtyFlags = -1;

    // View id -> slot in the array of bound views
    public static final SparseIntArray VIEW_INDEXES;

    static {
        VIEW_INDEXES = new SparseIntArray();
        // Slots 0 to 3 are not listed; the constructor reads them as the root scroll view and the
        // three inputs.
        VIEW_INDEXES.put(R.id.gl_start, 4);
        VIEW_INDEXES.put(R.id.gl_end, 5);
        VIEW_INDEXES.put(R.id.gl_top, 6);
        VIEW_INDEXES.put(R.id.gl_middle, 7);
        VIEW_INDEXES.put(R.id.tvLogin, 8);
        VIEW_INDEXES.put(R.id.tilEmail, 9);
        VIEW_INDEXES.put(R.id.tilPass, 10);
        VIEW_INDEXES.put(R.id.tilConfirmPass, 11);
        VIEW_INDEXES.put(R.id.btnForgotPassword, 12);
        VIEW_INDEXES.put(R.id.btnSignIn, 13);
    }

    public FragmentUpdatePasswordBindingImpl(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 14, null, VIEW_INDEXES));
    }

    private FragmentUpdatePasswordBindingImpl(View root, Object[] objects) {
        // Slots 13, 11, 9 and 10 hold btnSignIn, tilConfirmPass, tilEmail and tilPass per
        // VIEW_INDEXES, so changing the map means changing these indexes too.
        super(null, root, (MaterialButton) objects[13],
                (TextInputEditText) objects[3], (TextInputEditText) objects[1],
                (TextInputEditText) objects[2], (TextInputLayout) objects[11],
                (TextInputLayout) objects[9], (TextInputLayout) objects[10]
        );
        this.confirmPasswordInput.setTag(null);
        this.emailInput.setTag(null);
        this.passwordInput.setTag(null);
        ((NestedScrollView) objects[0]).setTag(null);
        setRootTag(root);

        // The listeners must exist before invalidateAll, since the binding pass that follows hands
        // them to the inputs.
        this.confirmPasswordListener = new BindingCallback(this, 3);
        this.emailListener = new BindingCallback(this, 1);
        this.passwordListener = new BindingCallback(this, 2);
        invalidateAll();
    }

    @Override
    public final void onTextChanged(int textId, CharSequence text) {

        MutableSharedFlow<String> inputField;
        switch (textId) {
            case 1: {
                inputField = viewModel == null ? null : viewModel.getEmailChanges();
                if (inputField == null) return;
            }
            break;
            case 2: {
                inputField = viewModel == null ? null : viewModel.getPasswordChanges();
                if (inputField == null) return;
            }
            break;
            case 3: {
                // Id 3 belongs to the confirm-password input and writes to confirmPasswordChanges.
                inputField = viewModel == null ? null : viewModel.getConfirmPasswordChanges();
                if (inputField == null) return;
            }
            break;

            default:
                return;
        }

        // String.valueOf turns a null text into the string "null"; tryEmit does not suspend and,
        // if the flow has no room, returns false without delivering.
        inputField.tryEmit(String.valueOf(text));
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a flag set while this pass runs survives for
        // the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 2 attaches watchers, so a later setViewModel sets bit 1 and nothing is
        // reattached; this still works because onTextChanged reads viewModel on each call.
        if ((dirtyFlags & 2) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.confirmPasswordInput, null, confirmPasswordListener, null, null);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, emailListener, null, null);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, passwordListener, null, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void setViewModel(UpdatePassViewModel vm) {
        viewModel = vm;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((UpdatePassViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
