package ixlevia.ui.login.register;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.c1_2;

import dagger.hilt.android.internal.managers.g_2;
import dagger.hilt.android.internal.managers.m_2;

import g3.j0_2;

import ixlevia.base.BaseFragment2;

/**
 * Base for the register fragment. Both onAttach overloads share one wrapper context and one
 * injection, so the two must stay in step.
 */
public abstract class HiltRegisterBaseFragment<V extends androidx.databinding.e_2> extends BaseFragment2<V> implements qc.b_2 {
    /**
     * volatile so the unlocked null check in a() sees a fully built manager.
     */
    public volatile g_2 generatedComponentManager;
    public m_2 componentManager;
    /**
     * The only lock used for creating generatedComponentManager.
     */
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * Returns the generated component, creating its manager on first use.
     */
    @Override
    public final Object a() {
        // Double-checked so the lock is taken only until the manager exists.
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new g_2(this);
                }
            }
        }
        return generatedComponentManager.a();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        m_2 componentManager = this.componentManager;
        // The check passes only when no wrapper exists yet or the existing one was built for this
        // same activity.
        t.a_2.h(componentManager == null || g_2.c(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        initComponentManager();
        // Both onAttach overloads may run for one attach. The flag makes injection happen once per
        // instance.
        if (!injected) {
            injected = true;
            ((RegisterFragmentInjector) a()).injectRegisterFragment((RegisterFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater again, so views inflated here get a context tied to this
        // fragment.
        return inflater.cloneInContext(new m_2(inflater, this));
    }

    /**
     * Creates the context wrapper once and reads whether the getContext fix is disabled.
     */
    public final void initComponentManager() {
        // Only the first call creates the wrapper and reads the flag. Later calls keep them even
        // if the host changes.
        if (componentManager == null) {
            componentManager = new m_2(super.getContext(), this);
            this.disableGetContextFix = j0_2.D(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        initComponentManager();
        if (!injected) {
            injected = true;
            ((RegisterFragmentInjector) a()).injectRegisterFragment((RegisterFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // With no host and the flag false, this returns null like the superclass. The flag is only
        // set after initComponentManager has run.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        // This can create the wrapper before onAttach has run.
        initComponentManager();
        return componentManager;
    }

    public boolean disableGetContextFix;

    @Override
    public final c1_2 getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory instead of replacing it.
        return ki.b_2.u(this, super.getDefaultViewModelProviderFactory());
    }
}
