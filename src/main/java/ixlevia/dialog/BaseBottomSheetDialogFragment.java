package ixlevia.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.c1_2;

import dagger.hilt.android.internal.managers.m_2;

import g3.j0_2;

import ixlevia.base.BottomSheetFragment;

/**
 * Hilt-style bottom sheet base: lazily builds its component, wraps the context, and injects once
 * on attach.
 */
public abstract class BaseBottomSheetDialogFragment<V extends androidx.databinding.e_2> extends BottomSheetFragment<V> implements qc.b_2 {
    public m_2 componentContextWrapper;
    public volatile dagger.hilt.android.internal.managers.g_2 componentManager;
    public boolean injectedContext;
    public final Object componentLock = new Object();
    public boolean injectedFlag = false;

    @Override
    public final Object a() {
        // Double-checked locking on the volatile field creates the component manager only once
        // across threads.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.g_2(this);
                }
            }
        }
        return this.componentManager.a();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A later attach must reuse the same activity; retained fragments reattached elsewhere
        // fail this check.
        boolean z = this.componentContextWrapper == null || dagger.hilt.android.internal.managers.g_2.c(this.componentContextWrapper) == activity;

        t.a_2.h(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        // The flag limits injection to the first attach, whichever onAttach overload runs.
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            DialogCallback callback = (DialogCallback) this.a();
            // The cast requires every subclass to be BottomSheetCountry; others fail here.
            BottomSheetCountry bottomSheetCountry = (BottomSheetCountry) this;
            callback.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with the component context so views inflated here can get injected
        // dependencies.
        return layoutInflater.cloneInContext(new m_2(layoutInflater, this));
    }

    public final void ensureContextWrapper() {
        // The wrapper is created once and reused, so getContext keeps returning the same object.
        if (this.componentContextWrapper == null) {
            this.componentContextWrapper = new m_2(super.getContext(), this);
            this.injectedContext = j0_2.D(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            DialogCallback callback = (DialogCallback) this.a();
            BottomSheetCountry bottomSheetCountry = (BottomSheetCountry) this;
            callback.getClass();
        }
    }

    @Override
    public final Context getContext() {
        // Before attachment, with no injected context recorded, returns null like a plain
        // fragment.
        if (super.getContext() == null && !this.injectedContext) {
            return null;
        }
        this.ensureContextWrapper();
        return this.componentContextWrapper;
    }

    @Override
    public final c1_2 getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models are built through the component.
        return ki.b_2.u(this, super.getDefaultViewModelProviderFactory());
    }
}
