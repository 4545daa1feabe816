/*
 * Base for bottom sheet fragments that wires them into the Hilt fragment component. It creates one
 * FragmentComponentManager lazily and wraps the fragment's context so lookups resolve through that
 * component. On the first attach it runs a one-time injection step. Both onAttach overloads build
 * the context wrapper before that step, and the step casts the component to
 * BottomSheetCountryInjector and this fragment to BottomSheetCountry, so a wrong type fails with
 * ClassCastException. getContext and onGetLayoutInflater hand out the wrapped context, and the
 * default ViewModel factory goes through Hilt's fragment factory.
 */
package ixlevia.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import ixlevia.base.BottomSheetFragment;

public abstract class BaseBottomSheetDialogFragment<V extends androidx.databinding.ViewDataBinding> extends BottomSheetFragment<V> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    public ContextWrapper componentContextWrapper;
    /**
     * Volatile so the double-checked creation in componentManager publishes a fully built manager
     * to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Read once when the wrapper is built; decides whether getContext returns null before
     * attachment.
     */
    public boolean getContextFixDisabled;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the unlocked check keeps later calls lock-free, and the locked
        // check stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // True on first attach or on reattach to the same activity. A wrapper already tied to a
        // different activity makes checkState throw IllegalStateException.
        boolean sameActivity = this.componentContextWrapper == null || FragmentComponentManager.findActivity(this.componentContextWrapper) == activity;

        dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            BottomSheetCountryInjector injector = (BottomSheetCountryInjector) this.generatedComponent();
            BottomSheetCountry bottomSheetCountry = (BottomSheetCountry) this;
            // getClass only dereferences the injector; the two casts above are what check that the
            // component and fragment have the expected types.
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater over a context wrapper so views inflated for this fragment see the
        // fragment component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    /**
     * Builds the wrapper and reads the fix flag only once; later calls keep the first wrapper.
     */
    public final void ensureContextWrapper() {
        if (this.componentContextWrapper == null) {
            this.componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            BottomSheetCountryInjector injector = (BottomSheetCountryInjector) this.generatedComponent();
            BottomSheetCountry bottomSheetCountry = (BottomSheetCountry) this;
            injector.getClass();
        }
    }

    @Override
    public final Context getContext() {
        // Before attachment, with the context fix not disabled, returns null like a plain
        // fragment.
        if (super.getContext() == null && !this.getContextFixDisabled) {
            return null;
        }
        // Otherwise returns the shared wrapper, building it first if no onAttach has done so.
        this.ensureContextWrapper();
        return this.componentContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory to Hilt's fragment factory, which uses it as the delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
