/*
 * Connects the register form's three text inputs to flows on RegisterViewModel. mapBindings fills
 * a 14-slot array: slot 0 is the root, slots 1 to 3 are the inputs and slots 4 to 13 are the views
 * mapped by id. On a full invalidation, executeBindings attaches one text watcher per input, each
 * created with an index. onTextChanged uses that index to pick the email, password or confirm flow
 * of whichever view model is set at that moment. Dirty bit 2 means a full invalidation and bit 1 a
 * new view model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlinx.coroutines.flow.MutableSharedFlow;

import senso.vpn.android.BR;
import senso.vpn.android.R;

import ixlevia.ui.login.register.RegisterViewModel;

public class FragmentRegisterBindingImpl extends FragmentRegisterBinding implements callback.BindingCallback.TextChangeListener {
  public static final SparseIntArray VIEWS_WITH_IDS;
  public long mDirtyFlags = -1;
  /**
   * Created once in the constructor and reused on every full rebind instead of building new
   * watchers each time.
   */
  public final callback.BindingCallback confirmPasswordListener;
  public final callback.BindingCallback emailListener;
  public final callback.BindingCallback passwordListener;
  static {
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(R.id.gl_start, 4);
    VIEWS_WITH_IDS.put(R.id.gl_end, 5);
    VIEWS_WITH_IDS.put(R.id.gl_top, 6);
    VIEWS_WITH_IDS.put(R.id.gl_middle, 7);
    VIEWS_WITH_IDS.put(R.id.tvLogin, 8);
    VIEWS_WITH_IDS.put(R.id.tilEmail, 9);
    VIEWS_WITH_IDS.put(R.id.tilPass, 10);
    VIEWS_WITH_IDS.put(R.id.tilConfirmPass, 11);
    VIEWS_WITH_IDS.put(R.id.btnForgotPassword, 12);
    VIEWS_WITH_IDS.put(R.id.btnSignIn, 13);
  }
  public FragmentRegisterBindingImpl(View view) {
    this(view, ViewDataBinding.mapBindings(null, view, 14, null, VIEWS_WITH_IDS));
  }
  private FragmentRegisterBindingImpl(View view, Object[] objArr) {
    super(
        null,
        view,
        (MaterialButton) objArr[13],
        (TextInputEditText) objArr[3],
        (TextInputEditText) objArr[1],
        (TextInputEditText) objArr[2],
        (TextInputLayout) objArr[11],
        (TextInputLayout) objArr[9],
        (TextInputLayout) objArr[10]
    );
    // Views of the layout that the binding does not keep; cast only to check their types.
    MaterialButton forgotPasswordButton = (MaterialButton) objArr[12];
    Guideline endGuideline = (Guideline) objArr[5];
    Guideline middleGuideline = (Guideline) objArr[7];
    Guideline startGuideline = (Guideline) objArr[4];
    Guideline topGuideline = (Guideline) objArr[6];
    TextView loginTitle = (TextView) objArr[8];
    // The inputs were found through their binding tags, since they are not in VIEWS_WITH_IDS;
    // those tags are cleared now that the views are stored.
    confirmPasswordInput.setTag(null);
    emailInput.setTag(null);
    passwordInput.setTag(null);
    ((NestedScrollView) objArr[0]).setTag(null);
    setRootTag(view);
    // Indices 1, 2 and 3 must match the switch cases in onTextChanged: email, password and
    // confirm.
    passwordListener = new callback.BindingCallback(this, 2);
    confirmPasswordListener = new callback.BindingCallback(this, 3);
    emailListener = new callback.BindingCallback(this, 1);
    // Sets bit 2, so the first executeBindings attaches the watchers.
    invalidateAll();
  }
  @Override
  public final void onTextChanged(final int index, CharSequence text) {
    // Example: typing in emailInput arrives with index 1 and emits the text to getEmailChanges().
    // A null view model or a null flow drops the text, and String.valueOf turns null text into the
    // string "null". tryEmit never suspends: if the flow cannot take the value at once, it returns
    // false and the value is not emitted.
    MutableSharedFlow<String> field;
    switch (index) {
      case 1: {
        RegisterViewModel model = viewModel;
        if (model != null && (field = model.getEmailChanges()) != null) {
          field.tryEmit(String.valueOf(text));
        }
        break;
      }
      case 2: {
        RegisterViewModel model = viewModel;
        if (model != null && (field = model.getPasswordChanges()) != null) {
          field.tryEmit(String.valueOf(text));
        }
        break;
      }
      case 3: {
        RegisterViewModel model = viewModel;
        if (model != null && (field = model.getConfirmPasswordChanges()) != null) {
          field.tryEmit(String.valueOf(text));
        }
        break;
      }
    }
  }
  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Copies and clears the flags under the lock, so any change made during binding marks a
      // fresh rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // Only a full invalidation installs watchers; a new view model (bit 1) needs no rewiring
    // because onTextChanged reads viewModel on each call. The before, after and attribute-change
    // hooks are null, so only the on-change listener is attached.
    if ((dirtyFlags & 2L) != 0L) {
      TextViewBindingAdapter.setTextWatcher(confirmPasswordInput, null, confirmPasswordListener, null, null);
      TextViewBindingAdapter.setTextWatcher(emailInput, null, emailListener, null, null);
      TextViewBindingAdapter.setTextWatcher(passwordInput, null, passwordListener, null, null);
    }
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags == 0L) return false;
    }
    return true;
  }
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 2L;
    }
    requestRebind();
  }
  @Override
  public final void setViewModel(RegisterViewModel object) {
    viewModel = object;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(BR.viewModel);
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((RegisterViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
