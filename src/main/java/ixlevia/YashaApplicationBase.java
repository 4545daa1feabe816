package ixlevia;

/**
 * Application base that creates the singleton component lazily and injects the application once,
 * before the superclass onCreate runs.
 */
public abstract class YashaApplicationBase extends a2.b_2 implements qc.b_2 {
    public boolean injected = false;
    public final dagger.hilt.android.internal.managers.g_2 componentManager = new dagger.hilt.android.internal.managers.g_2(new dagger.hilt.android.internal.managers.h_2() {
        @Override
        public final Object get() {
            DaggerAppComponent.Builder builder = new DaggerAppComponent.Builder();
            builder.appContextModule = new pc.a_2(YashaApplicationBase.this);
            // Falls back to a default module when none was set, so the component is never built
            // with a null app module.
            if (builder.appModule == null) {
                builder.appModule = new rj.a_2();
            }
            return new DaggerAppComponent.SingletonComponentImpl(builder.appContextModule, builder.appModule);
        }
    });

    @Override
    public final Object a() {
        return this.componentManager.a();
    }

    @Override
    public void onCreate() {
        // Guard keeps injection to a single run even if onCreate is reached again.
        if (!this.injected) {
            this.injected = true;
            ((ApplicationInjector) this.componentManager.a()).inject((YashaApplication) this);
        }
        super.onCreate();
    }
}
