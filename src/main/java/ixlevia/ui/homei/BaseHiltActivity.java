package ixlevia.ui.homei;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import ixlevia.base.DataBindingActivity;

/**
 * Hilt base of MainYashaActivity: the activity component injects it as soon as it has a context
 * (before onCreate runs), and its view models come from the Hilt factory.
 */
public abstract class BaseHiltActivity<V extends ViewDataBinding> extends DataBindingActivity<V> implements GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager componentManager;
    /**
     * Keeps injection to once per instance, even if the context listener fires again.
     */
    private boolean injected = false;

    public BaseHiltActivity() {
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((MainYashaActivityInjector) generatedComponent()).injectMainYashaActivity((MainYashaActivity) this);
            }
        });
    }

    @Override
    public final synchronized ActivityComponentManager componentManager() {
        if (componentManager == null) componentManager = new ActivityComponentManager(this);
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
