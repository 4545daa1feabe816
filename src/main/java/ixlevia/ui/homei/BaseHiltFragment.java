package ixlevia.ui.homei;

import android.content.Context;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import ixlevia.base.DataBindingFragment;

/**
 * Hilt base of MainFragment: the fragment component injects it once on attach, and its view models
 * come from the Hilt factory, so activityViewModels() shares the activity's MainViewModel.
 */
public abstract class BaseHiltFragment<V extends ViewDataBinding> extends DataBindingFragment<V> implements GeneratedComponentManagerHolder {
    private volatile FragmentComponentManager componentManager;
    /**
     * Keeps a re-attached instance from being injected again.
     */
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        // Injection in onAttach comes before onCreateView and onViewCreated, so injected fields
        // are set when DataBindingFragment uses them.
        super.onAttach(context);
        if (!injected) {
            injected = true;
            ((FragmentInjectorEntry) generatedComponent()).injectMainFragment((MainFragment) this);
        }
    }

    @Override
    public final synchronized FragmentComponentManager componentManager() {
        // Synchronized lazy creation gives one manager per fragment instance.
        if (componentManager == null) componentManager = new FragmentComponentManager(this);
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
