/*
 * Application base that creates the DaggerApplicationComponent on first request through
 * ApplicationComponentManager. It injects the application into that component exactly once, inside
 * onCreate, before the framework's own onCreate runs.
 */
package ixlevia;

public abstract class YashaApplicationBase extends android.app.Application implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    public boolean injected = false;
    /**
     * The supplier runs only when the manager first needs the component; later generatedComponent
     * calls reuse the same instance.
     */
    public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager = new dagger.hilt.android.internal.managers.ApplicationComponentManager(new dagger.hilt.android.internal.managers.ComponentSupplier() {
        @Override
        public final Object get() {
            DaggerApplicationComponent.Builder builder = new DaggerApplicationComponent.Builder();
            builder.appContextModule = new dagger.hilt.android.internal.modules.ApplicationContextModule(YashaApplicationBase.this);
            // Supplies a default AppModule only when the builder holds none.
            if (builder.appModule == null) {
                builder.appModule = new di.AppModule();
            }
            return new DaggerApplicationComponent.ApplicationComponentImpl(builder.appContextModule, builder.appModule);
        }
    });

    @Override
    public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager() {
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The injected flag makes a repeated onCreate skip injection. Injection comes before
        // super.onCreate, so it has already completed when the superclass startup runs.
        if (!this.injected) {
            this.injected = true;
            ((ApplicationInjector) this.componentManager.generatedComponent()).injectYashaApplication((YashaApplication) this);
        }
        super.onCreate();
    }
}
