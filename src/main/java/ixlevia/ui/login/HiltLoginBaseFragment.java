/*
 * Adds Hilt injection to a data-binding fragment. Attach first wraps the host context once through
 * initializeComponentContext. Then, on the first attach only, it casts the lazily built component
 * to LoginFragmentInjector and injects this LoginFragment. getContext hands out that wrapper, and
 * onGetLayoutInflater clones the inflater into a fresh fragment wrapper. The default view model
 * factory is wrapped by Hilt's.
 */
package ixlevia.ui.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;

import ixlevia.base.DataBindingFragment;

/**
 * Only LoginFragment may extend this class, because both onAttach overloads cast this to
 * LoginFragment and any other subclass throws ClassCastException.
 */
public abstract class HiltLoginBaseFragment<V extends androidx.databinding.ViewDataBinding> extends DataBindingFragment<V> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * volatile so the unlocked null check in componentManager() sees a fully built manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    /**
     * Null until initializeComponentContext first sets it, and never reset after that, which lets
     * onAttach(Activity) compare a later host against the first one.
     */
    public ContextWrapper componentContext;
    public final Object componentManagerLock = new Object();
    /**
     * Set before the inject call, so injection runs at most once per instance even though both
     * onAttach overloads attempt it.
     */
    public boolean injected = false;

    /**
     * Returns the generated component, creating its manager on first use.
     */
    @Override
    public final FragmentComponentManager componentManager() {
        // The unlocked check skips the lock once the manager is built; the inner check stops two
        // threads that both saw null from building two managers.
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Passes on the first attach, when no wrapper exists yet, or when the wrapper was built
        // for this same activity; re-attaching to a different activity fails here.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((LoginFragmentInjector) generatedComponent()).injectLoginFragment((LoginFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Creates the context wrapper once and reads whether the getContext fix is disabled.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            // Uses super.getContext() because this class's getContext calls back into this method
            // and would recurse forever while componentContext is still null.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((LoginFragmentInjector) generatedComponent()).injectLoginFragment((LoginFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // With no host and the flag false, this returns null like the superclass. The flag is only
        // set after initializeComponentContext has run.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        // Reached with a host, or with no host while the fix is disabled; the latter returns the
        // wrapper kept from the earlier attach.
        initializeComponentContext();
        return componentContext;
    }

    public boolean disableGetContextFix;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
