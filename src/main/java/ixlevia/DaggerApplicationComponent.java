package ixlevia;

import aa.u1_2;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.room.MultiInstanceInvalidationService;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import j$.util.Objects;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import m8.i0_2;
import m8.j0_2;

import o2.x_2;

import ri.c1_2;

import vh.a0_2;
import vh.z_2;

import app.providers.ApiDefaults;
import app.providers.ApiService;
import app.providers.CachingCallAdapterFactory;

import connectivity.ConnectivityLiveData;

import di.AppModule;

import app.network.interceptor.AuthInterceptor;
import app.network.interceptor.ServerUrlInterceptor;
import app.network.interceptor.TokenCookieInterceptor;

import ixlevia.ad.AppOpenAdLoader;
import ixlevia.network.repositories.ConfigRepository;
import ixlevia.network.repositories.ConfigRepositoryBase;
import ixlevia.notification.NotificationService;
import ixlevia.storage.database.AppDao;
import ixlevia.storage.database.AppDatabase;
import ixlevia.storage.database.DaoHolder;
import ixlevia.storage.sharedpreferences.PreferencesStorage;
import ixlevia.ui.homei.MainFragment;
import ixlevia.ui.homei.MainViewModel;
import ixlevia.ui.homei.MainYashaActivity;
import ixlevia.ui.login.LoginFragment;
import ixlevia.ui.login.LoginViewModel;
import ixlevia.ui.login.forgotpass.ForgotPasswordFragment;
import ixlevia.ui.login.forgotpass.ForgotPasswordViewModel;
import ixlevia.ui.login.register.RegisterFragment;
import ixlevia.ui.login.register.RegisterViewModel;
import ixlevia.ui.login.updateinfo.UpdatePassFragment;
import ixlevia.ui.login.updateinfo.UpdatePassViewModel;

/**
 * Dependency graph wiring application, activity, fragment, view-model and service scopes, each
 * scope built from its parent component.
 */
public final class DaggerApplicationComponent {

    public static final class Builder {
        public pc.a_2 appContextModule;
        public AppModule activityRetainedModule;
    }

    /**
     * Application-wide scope; every provider field is created once here and shared by all child
     * components.
     */
    public static final class ApplicationComponentImpl extends HiltComponents.SingletonC {
        public final ApplicationComponentImpl self = this;
        public final AppModule activityRetainedModule;
        public final pc.a_2 appContextModule;
        public final ie.a_2 repositoryProvider;
        public final ie.a_2 addLogWorkerFactoryProvider;
        public final ie.a_2 checkServerFactoryProvider;
        public final ie.a_2 networkRepositoryProvider;
        public final ie.a_2 resetSetTimeFactoryProvider;
        public final ie.a_2 setTimeFactoryProvider;
        public final ie.a_2 stopVpnFactoryProvider;
        public final ie.a_2 userUsageFactoryProvider;
        public final ie.a_2 settingsProvider;
        public final ie.a_2 adProvider;

        public ApplicationComponentImpl(pc.a_2 appContextModule, AppModule activityRetainedModule) {
            this.activityRetainedModule = activityRetainedModule;
            this.appContextModule = appContextModule;
            // Providers wrapped with rc.a_2 are treated as singletons here; the worker factories
            // use rc.b_2 instead. Ids follow the SwitchingProvider switch, not field order.
            repositoryProvider = rc.a_2.a(new SwitchingProvider<>(this, 1));
            addLogWorkerFactoryProvider = rc.b_2.a(new SwitchingProvider<>(this, 0));
            checkServerFactoryProvider = rc.b_2.a(new SwitchingProvider<>(this, 2));
            networkRepositoryProvider = rc.a_2.a(new SwitchingProvider<>(this, 4));
            resetSetTimeFactoryProvider = rc.b_2.a(new SwitchingProvider<>(this, 3));
            setTimeFactoryProvider = rc.b_2.a(new SwitchingProvider<>(this, 5));
            stopVpnFactoryProvider = rc.b_2.a(new SwitchingProvider<>(this, 6));
            userUsageFactoryProvider = rc.b_2.a(new SwitchingProvider<>(this, 7));
            settingsProvider = rc.a_2.a(new SwitchingProvider<>(this, 8));
            adProvider = rc.a_2.a(new SwitchingProvider<>(this, 9));
        }

        @Override
        public final nc.d_2 a() {
            return new ServiceComponentBuilder(self);
        }

        @Override
        public final void injectYashaApplication(YashaApplication application) {
            // Checks the size argument before the builder is created with room for the six workers
            // added below.
            u1_2.n(6, "expectedSize");
            m8.r_2 mapBuilder = new m8.r_2(6);
            // Keys are fully qualified worker class names and must match exactly or that worker
            // gets no factory.
            mapBuilder.a("ixlevia.checker.workmanager.AddLogWorker", addLogWorkerFactoryProvider);
            mapBuilder.a("ixlevia.CheckServer", checkServerFactoryProvider);
            mapBuilder.a("ixlevia.checker.workmanager.ResetSetTimeWorker", resetSetTimeFactoryProvider);
            mapBuilder.a("ixlevia.checker.workmanager.SetTimeWorker", setTimeFactoryProvider);
            mapBuilder.a("ixlevia.checker.workmanager.StopVPNWorker", stopVpnFactoryProvider);
            mapBuilder.a("ixlevia.checker.workmanager.UserUsageWorker", userUsageFactoryProvider);
            // A duplicate key recorded while adding entries is thrown here, before the map is
            // built.
            m8.q_2 duplicateKey = mapBuilder.c;
            if (duplicateKey != null) {
                throw duplicateKey.a();
            }
            i0_2 workerFactories = i0_2.a(mapBuilder.b, mapBuilder.a, mapBuilder);
            // Checked again because building the map can also record a duplicate key.
            m8.q_2 duplicateKeyAfterBuild = mapBuilder.c;
            if (duplicateKeyAfterBuild != null) {
                throw duplicateKeyAfterBuild.a();
            }
            application.workerFactory = new u1.a_2(workerFactories);
            // Each call makes a fresh lookup through ApiDefaults rather than reusing one instance.
            application.preferencesManager = providesPreferencesStorage();
            // Fetched only to create the singleton repository; the result is not stored.
            ConfigRepositoryBase repository = (ConfigRepositoryBase) repositoryProvider.get();
            application.connectivityLiveData = (ConnectivityLiveData) settingsProvider.get();
        }

        @Override
        public final j0_2 c() {
            // Reading the field forces class initialization before the empty set is returned.
            int immutableSetInit = m8.t_2.w;
            return j0_2.D;
        }

        @Override
        public final nc.b_2 d() {
            return new ActivityRetainedComponentBuilder(self);
        }

        /**
         * The context is checked for null before the storage is looked up.
         */
        public final PreferencesStorage providesPreferencesStorage() {
            Context context = appContextModule.a;
            r9.h_2.l(context);
            return ApiDefaults.preferencesStorage(context);
        }

        /**
         * One provider class that serves every application binding, choosing what to build by
         * providerId.
         */
        public static final class SwitchingProvider<T> implements ie.a_2 {
            public final ApplicationComponentImpl applicationComponent;
            public final int providerId;

            @Override
            public final Object get() {
                ApplicationComponentImpl component = applicationComponent;
                int id = providerId;
                // Ids 1 and 4 build a full HTTP client and API service each; the two repositories
                // share none of those objects.
                switch (id) {
                    case 0:
                        return new AddLogWorkerFactory(this);
                    case 1:
                        {
                            AppModule module = component.activityRetainedModule;
                            pc.a_2 contextModule = component.appContextModule;
                            Context context = contextModule.a;
                            r9.h_2.l(context);
                            List defaultSpecs = ApiDefaults.connectionSpecs;
                            z_2 clientBuilder = new z_2();
                            TimeUnit unit = TimeUnit.SECONDS;
                            // Connection pool with 5 idle connections kept for 10 seconds.
                            clientBuilder.b = new y6.b_2(5, 10L, unit);
                            clientBuilder.x = wh.b_2.b(unit);
                            clientBuilder.y = wh.b_2.b(unit);
                            clientBuilder.w = wh.b_2.b(unit);
                            List connectionSpecs = ApiDefaults.connectionSpecs;
                            y8.a_2.m(connectionSpecs, "connectionSpecs");
                            // A changed spec list clears field C, which is then rebuilt from the
                            // new specs.
                            if (!y8.a_2.e(connectionSpecs, clientBuilder.r)) {
                                clientBuilder.C = null;
                            }
                            clientBuilder.r = wh.b_2.x(connectionSpecs);
                            PreferencesStorage tokenPreferences = ApiDefaults.preferencesStorage(context);
                            LinkedHashMap sharedMap = ApiDefaults.sharedInterceptorMap;
                            // All three interceptors share one map from ApiDefaults, so headers
                            // and state set by one can be seen by the others.
                            TokenCookieInterceptor tokenInterceptor = new TokenCookieInterceptor(tokenPreferences, sharedMap);
                            ArrayList interceptors = clientBuilder.c;
                            // Interceptors run in list order: token cookie, md.a_2, auth, then
                            // server URL.
                            interceptors.add(tokenInterceptor);
                            interceptors.add(new md.a_2());
                            PreferencesStorage authPreferences = ApiDefaults.preferencesStorage(context);
                            interceptors.add(new AuthInterceptor(authPreferences, sharedMap));
                            PreferencesStorage serverUrlPreferences = ApiDefaults.preferencesStorage(context);
                            interceptors.add(new ServerUrlInterceptor(serverUrlPreferences, sharedMap));
                            a0_2 client = new a0_2(clientBuilder);
                            c1_2 retrofitBuilder = new c1_2();
                            retrofitBuilder.a();
                            Gson gson = new GsonBuilder().create();
                            // GsonBuilder.create never returns null; this check keeps the
                            // builder's null contract.
                            if (gson == null) {
                                throw new NullPointerException("gson == null");
                            }
                            si.a_2 converterFactory = new si.a_2(gson);
                            retrofitBuilder.c.add(converterFactory);
                            retrofitBuilder.a = client;
                            CachingCallAdapterFactory callAdapterFactory = ApiDefaults.callAdapterFactory;
                            // The call adapter must not be null before it is registered.
                            Objects.requireNonNull(callAdapterFactory, "factory == null");
                            retrofitBuilder.d.add(callAdapterFactory);
                            Object service = retrofitBuilder.b().d();
                            y8.a_2.l(service, "create(...)");
                            ApiService apiService = (ApiService) service;
                            Context repositoryContext = contextModule.a;
                            r9.h_2.l(repositoryContext);
                            PreferencesStorage repositoryPreferences = component.providesPreferencesStorage();
                            // Reads the module only to fail fast with NullPointerException if it
                            // is null.
                            module.getClass();
                            return new ConfigRepositoryBase.Impl(apiService, repositoryContext, repositoryPreferences);
                        }
                    case 2:
                        return new CheckServerWorkerFactory(this);
                    case 3:
                        return new ResetSetTimeWorkerFactory(this);
                    // Same client and API setup as case 1, but returns the ConfigRepository
                    // implementation.
                    case 4:
                        {
                            AppModule module = component.activityRetainedModule;
                            pc.a_2 contextModule = component.appContextModule;
                            Context context = contextModule.a;
                            r9.h_2.l(context);
                            List defaultSpecs = ApiDefaults.connectionSpecs;
                            z_2 clientBuilder = new z_2();
                            TimeUnit unit = TimeUnit.SECONDS;
                            clientBuilder.b = new y6.b_2(5, 10L, unit);
                            clientBuilder.x = wh.b_2.b(unit);
                            clientBuilder.y = wh.b_2.b(unit);
                            clientBuilder.w = wh.b_2.b(unit);
                            List connectionSpecs = ApiDefaults.connectionSpecs;
                            y8.a_2.m(connectionSpecs, "connectionSpecs");
                            if (!y8.a_2.e(connectionSpecs, clientBuilder.r)) {
                                clientBuilder.C = null;
                            }
                            clientBuilder.r = wh.b_2.x(connectionSpecs);
                            PreferencesStorage tokenPreferences = ApiDefaults.preferencesStorage(context);
                            LinkedHashMap sharedMap = ApiDefaults.sharedInterceptorMap;
                            TokenCookieInterceptor tokenInterceptor = new TokenCookieInterceptor(tokenPreferences, sharedMap);
                            ArrayList interceptors = clientBuilder.c;
                            interceptors.add(tokenInterceptor);
                            interceptors.add(new md.a_2());
                            PreferencesStorage authPreferences = ApiDefaults.preferencesStorage(context);
                            interceptors.add(new AuthInterceptor(authPreferences, sharedMap));
                            PreferencesStorage serverUrlPreferences = ApiDefaults.preferencesStorage(context);
                            interceptors.add(new ServerUrlInterceptor(serverUrlPreferences, sharedMap));
                            a0_2 client = new a0_2(clientBuilder);
                            c1_2 retrofitBuilder = new c1_2();
                            retrofitBuilder.a();
                            Gson gson = new GsonBuilder().create();
                            if (gson == null) {
                                throw new NullPointerException("gson == null");
                            }
                            si.a_2 converterFactory = new si.a_2(gson);
                            retrofitBuilder.c.add(converterFactory);
                            retrofitBuilder.a = client;
                            CachingCallAdapterFactory callAdapterFactory = ApiDefaults.callAdapterFactory;
                            Objects.requireNonNull(callAdapterFactory, "factory == null");
                            retrofitBuilder.d.add(callAdapterFactory);
                            Object service = retrofitBuilder.b().d();
                            y8.a_2.l(service, "create(...)");
                            ApiService apiService = (ApiService) service;
                            Context repositoryContext = contextModule.a;
                            r9.h_2.l(repositoryContext);
                            PreferencesStorage repositoryPreferences = component.providesPreferencesStorage();
                            module.getClass();
                            return new ConfigRepository.Impl(apiService, repositoryContext, repositoryPreferences);
                        }
                    case 5:
                        return new SetTimeWorkerFactory(this);
                    case 6:
                        return new StopVpnWorkerFactory();
                    case 7:
                        return new UserUsageWorkerFactory(this);
                    case 8:
                        {
                            Context context = component.appContextModule.a;
                            r9.h_2.l(context);
                            return new ConnectivityLiveData(context);
                        }
                    case 9:
                        {
                            // Reading the companion forces class initialization of the loader.
                            Object companion = AppOpenAdLoader.Companion;
                            Context context = component.appContextModule.a;
                            r9.h_2.l(context);
                            PreferencesStorage preferences = component.providesPreferencesStorage();
                            return new AppOpenAdLoader(context, preferences);
                        }
                    default:
                        // Any id outside 0 to 9 is a wiring error.
                        throw new AssertionError(id);
                }
            }

            public SwitchingProvider(ApplicationComponentImpl applicationComponent, int providerId) {
                this.applicationComponent = applicationComponent;
                this.providerId = providerId;
            }
        }
    }

    /**
     * Service scope; it holds only the application component.
     */
    public static final class ServiceComponentImpl extends HiltComponents.ServiceC {
        public final ApplicationComponentImpl applicationComponent;

        public ServiceComponentImpl(ApplicationComponentImpl applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public final void injectNotificationService(NotificationService service) {
            ApplicationComponentImpl component = applicationComponent;
            service.preferencesManager = component.providesPreferencesStorage();
            // Fetched only to create the singleton repositories; the results are not stored.
            ConfigRepositoryBase repository = (ConfigRepositoryBase) component.repositoryProvider.get();
            // Fetched only to create the singleton; the result is not stored.
            ConfigRepository networkRepository = (ConfigRepository) component.networkRepositoryProvider.get();
        }
    }

    /**
     * Activity-retained scope; it keeps one lifecycle object for its whole life.
     */
    public static final class ActivityRetainedComponentImpl extends HiltComponents.ActivityRetainedC {
        public final ActivityRetainedComponentImpl self = this;
        public final ApplicationComponentImpl applicationComponent;
        public final ie.a_2 lifecycleProvider;

        public ActivityRetainedComponentImpl(ApplicationComponentImpl applicationComponent) {
            this.applicationComponent = applicationComponent;
            // Wrapped as a singleton, so every a() call in this scope returns the same lifecycle.
            lifecycleProvider = rc.a_2.a(new ActivityRetainedLifecycleProvider<>());
        }

        @Override
        public final oc.g_2 a() {
            return (oc.g_2) lifecycleProvider.get();
        }

        @Override
        public final nc.a_2 b() {
            ActivityRetainedComponentImpl activityRetainedComponent = self;
            ApplicationComponentImpl component = applicationComponent;
            return new ActivityComponentBuilder(component, activityRetainedComponent);
        }

        public static final class ActivityRetainedLifecycleProvider<T> implements ie.a_2 {
            public final int providerId;

            public ActivityRetainedLifecycleProvider() {
                providerId = 0;
            }

            @Override
            public final Object get() {
                int id = providerId;
                if (id != 0) {
                    throw new AssertionError(id);
                }
                // A new lifecycle object each call; the singleton wrapper makes it appear once per
                // scope.
                return new oc.g_2();
            }
        }
    }

    /**
     * View-model scope; providers here are not singletons, so each get() builds a new view model.
     */
    public static final class ViewModelComponentImpl extends HiltComponents.ViewModelC {
        public final ApplicationComponentImpl applicationComponent;
        public final ie.a_2 forgotPasswordViewModelProvider;
        public final ie.a_2 loginViewModelProvider;
        public final ie.a_2 mainViewModelProvider;
        public final ie.a_2 registerViewModelProvider;
        public final ie.a_2 updatePassViewModelProvider;

        public ViewModelComponentImpl(ApplicationComponentImpl applicationComponent,
                ActivityRetainedComponentImpl activityRetainedComponent) {
            this.applicationComponent = applicationComponent;
            forgotPasswordViewModelProvider = new ViewModelProvider<>(applicationComponent, this, 0);
            loginViewModelProvider = new ViewModelProvider<>(applicationComponent, this, 1);
            mainViewModelProvider = new ViewModelProvider<>(applicationComponent, this, 2);
            registerViewModelProvider = new ViewModelProvider<>(applicationComponent, this, 3);
            updatePassViewModelProvider = new ViewModelProvider<>(applicationComponent, this, 4);
        }

        @Override
        public final i0_2 a() {
            ie.a_2 forgotPassword = forgotPasswordViewModelProvider;
            ie.a_2 login = loginViewModelProvider;
            ie.a_2 main = mainViewModelProvider;
            ie.a_2 register = registerViewModelProvider;
            ie.a_2 updatePass = updatePassViewModelProvider;
            // Rejects a null key or value before the five pairs are put into the map.
            u1_2.m("ixlevia.ui.login.forgotpass.ForgotPasswordViewModel", forgotPassword);
            u1_2.m("ixlevia.ui.login.LoginViewModel", login);
            u1_2.m("ixlevia.ui.homei.MainViewModel", main);
            u1_2.m("ixlevia.ui.login.register.RegisterViewModel", register);
            u1_2.m("ixlevia.ui.login.updateinfo.UpdatePassViewModel", updatePass);
            // The array alternates key and provider, so its length must be twice the count of 5.
            return i0_2.a(5,
                    new Object[]{"ixlevia.ui.login.forgotpass.ForgotPasswordViewModel", forgotPassword,
                    "ixlevia.ui.login.LoginViewModel", login, "ixlevia.ui.homei.MainViewModel", main,
                    "ixlevia.ui.login.register.RegisterViewModel", register,
                    "ixlevia.ui.login.updateinfo.UpdatePassViewModel", updatePass}, null);
        }

        public static final class ViewModelProvider<T> implements ie.a_2 {
            public final ApplicationComponentImpl applicationComponent;
            public final ViewModelComponentImpl viewModelComponent;
            public final int id;

            public ViewModelProvider(ApplicationComponentImpl applicationComponent,
                    ViewModelComponentImpl viewModelComponent, int id) {
                this.applicationComponent = applicationComponent;
                this.viewModelComponent = viewModelComponent;
                this.id = id;
            }

            @Override
            public final Object get() {
                ApplicationComponentImpl component = applicationComponent;
                int providerId = id;
                // Ids 0 to 4 are forgot password, login, main, register and update password.
                if (providerId != 0) {
                    if (providerId != 1) {
                        if (providerId != 2) {
                            if (providerId != 3) {
                                if (providerId != 4) {
                                    throw new AssertionError(providerId);
                                }
                                Application application = com.bumptech.glide.c_2.k(component.appContextModule.a);
                                r9.h_2.l(application);
                                PreferencesStorage preferences = component.providesPreferencesStorage();
                                ConfigRepository networkRepository = (ConfigRepository) component.networkRepositoryProvider.get();
                                return new UpdatePassViewModel(application, preferences, networkRepository);
                            }
                            Application application = com.bumptech.glide.c_2.k(component.appContextModule.a);
                            r9.h_2.l(application);
                            PreferencesStorage preferences = component.providesPreferencesStorage();
                            ConfigRepository networkRepository = (ConfigRepository) component.networkRepositoryProvider.get();
                            return new RegisterViewModel(application, preferences, networkRepository);
                        }
                        Application application = com.bumptech.glide.c_2.k(component.appContextModule.a);
                        r9.h_2.l(application);
                        PreferencesStorage preferences = component.providesPreferencesStorage();
                        ConfigRepositoryBase repository = (ConfigRepositoryBase) component.repositoryProvider.get();
                        ConfigRepository networkRepository = (ConfigRepository) component.networkRepositoryProvider.get();
                        Context context = viewModelComponent.applicationComponent.appContextModule.a;
                        r9.h_2.l(context);
                        Context applicationContext = context.getApplicationContext();
                        y8.a_2.l(applicationContext, "getApplicationContext(...)");
                        // Each main view model builds a new database builder for the same file
                        // name.
                        x_2 databaseBuilder = o2.d_2.a(applicationContext, AppDatabase.class, "app_database_quick");
                        databaseBuilder.j = true;
                        // Sets the builder's value k to 3.
                        databaseBuilder.k = 3;
                        Intent intent;
                        // Multi-instance invalidation gets a service intent only when builder
                        // field c is set.
                        if (databaseBuilder.c != null) {
                            Context builderContext = databaseBuilder.a;
                            intent = new Intent(builderContext, MultiInstanceInvalidationService.class);
                        } else {
                            intent = null;
                        }
                        databaseBuilder.l = intent;
                        databaseBuilder.m = false;
                        databaseBuilder.n = true;
                        AppDao dao = ((AppDatabase) databaseBuilder.b()).appDao();
                        r9.h_2.l(dao);
                        DaoHolder daoHolder = new DaoHolder(dao);
                        return new MainViewModel(application, preferences, repository, networkRepository, daoHolder);
                    }
                    Application application = com.bumptech.glide.c_2.k(component.appContextModule.a);
                    r9.h_2.l(application);
                    PreferencesStorage preferences = component.providesPreferencesStorage();
                    ConfigRepository networkRepository = (ConfigRepository) component.networkRepositoryProvider.get();
                    return new LoginViewModel(application, preferences, networkRepository);
                }
                PreferencesStorage preferences = component.providesPreferencesStorage();
                ConfigRepository networkRepository = (ConfigRepository) component.networkRepositoryProvider.get();
                return new ForgotPasswordViewModel(preferences, networkRepository);
            }
        }
    }

    /**
     * Activity scope; it holds its application and activity-retained parents.
     */
    public static final class ActivityComponentImpl extends HiltComponents.ActivityC {
        public final ActivityComponentImpl self = this;
        public final ApplicationComponentImpl applicationComponent;
        public final ActivityRetainedComponentImpl activityRetainedComponent;

        public ActivityComponentImpl(ApplicationComponentImpl applicationComponent,
                ActivityRetainedComponentImpl activityRetainedComponent) {
            this.applicationComponent = applicationComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public final g7.e_2 a() {
            // Keys name the view models that may be built through this factory; they must match
            // the map in ViewModelComponentImpl.a.
            m8.t_2 viewModelKeys = m8.t_2.l(5, "ixlevia.ui.login.forgotpass.ForgotPasswordViewModel",
                    "ixlevia.ui.login.LoginViewModel", "ixlevia.ui.homei.MainViewModel",
                    "ixlevia.ui.login.register.RegisterViewModel",
                    "ixlevia.ui.login.updateinfo.UpdatePassViewModel");
            ActivityRetainedComponentImpl retainedComponent = activityRetainedComponent;
            ApplicationComponentImpl component = applicationComponent;
            ViewModelComponentBuilder viewModelComponentBuilder = new ViewModelComponentBuilder(component, retainedComponent);
            return new g7.e_2(13, viewModelKeys, viewModelComponentBuilder);
        }

        @Override
        public final void injectMainYashaActivity(MainYashaActivity activity) {
            ApplicationComponentImpl component = applicationComponent;
            activity.preferenceManager = component.providesPreferencesStorage();
            activity.connectivityLiveData = (ConnectivityLiveData) component.settingsProvider.get();
            activity.appOpenAdLoader = (AppOpenAdLoader) component.adProvider.get();
        }

        @Override
        public final nc.c_2 c() {
            return new FragmentComponentBuilder(applicationComponent, activityRetainedComponent, self);
        }
    }

    public static final class ViewComponentImpl extends HiltComponents.ViewC {}

    public static final class FragmentComponentImpl extends HiltComponents.FragmentC {
        public final ApplicationComponentImpl applicationComponent;
        public final ActivityComponentImpl activityComponent;

        public FragmentComponentImpl(ApplicationComponentImpl applicationComponent,
                ActivityComponentImpl activityComponent) {
            this.applicationComponent = applicationComponent;
            this.activityComponent = activityComponent;
        }

        /**
         * Fragments reuse their activity's view-model factory setup.
         */
        @Override
        public final g7.e_2 a() {
            return activityComponent.a();
        }

        @Override
        public final void injectRegisterFragment(RegisterFragment instance) {
            ApplicationComponentImpl component = applicationComponent;
            instance.preferencesManager = component.providesPreferencesStorage();
            instance.connectivityLiveData = (ConnectivityLiveData) component.settingsProvider.get();
        }

        @Override
        public final void injectForgotPasswordFragment(ForgotPasswordFragment instance) {
            ApplicationComponentImpl component = applicationComponent;
            instance.preferencesManager = component.providesPreferencesStorage();
            instance.connectivityLiveData = (ConnectivityLiveData) component.settingsProvider.get();
        }

        @Override
        public final void injectUpdatePassFragment(UpdatePassFragment instance) {
            ApplicationComponentImpl component = applicationComponent;
            instance.preferencesManager = component.providesPreferencesStorage();
            instance.connectivityLiveData = (ConnectivityLiveData) component.settingsProvider.get();
        }

        @Override
        public final void injectLoginFragment(LoginFragment instance) {
            ApplicationComponentImpl component = applicationComponent;
            instance.preferencesManager = component.providesPreferencesStorage();
            instance.connectivityLiveData = (ConnectivityLiveData) component.settingsProvider.get();
        }

        @Override
        public final void injectMainFragment(MainFragment instance) {
            ApplicationComponentImpl component = applicationComponent;
            instance.preferencesManager = component.providesPreferencesStorage();
            instance.connectivityLiveData = (ConnectivityLiveData) component.settingsProvider.get();
        }
    }

    public static final class ViewWithFragmentComponentImpl extends HiltComponents.ViewWithFragmentC {}

    /**
     * Builders store their required instance and fail in a() if it was never set.
     */
    public static final class ServiceComponentBuilder implements HiltComponents.ServiceC.Builder {
        public Service service;
        public final ApplicationComponentImpl applicationComponent;

        public ServiceComponentBuilder(ApplicationComponentImpl applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public final lc.d_2 a() {
            r9.h_2.k(Service.class, service);
            return new ServiceComponentImpl(applicationComponent);
        }

        @Override
        public final nc.d_2 b(Service service) {
            // Fails with NullPointerException at once if service is null.
            service.getClass();
            this.service = service;
            return this;
        }
    }

    public static final class ViewModelComponentBuilder implements HiltComponents.ViewModelC.Builder {
        public SavedStateHandle savedStateHandle;
        public oc.g_2 activityRetainedLifecycle;
        public final ApplicationComponentImpl applicationComponent;
        public final ActivityRetainedComponentImpl activityRetainedComponent;

        public ViewModelComponentBuilder(ApplicationComponentImpl applicationComponent,
                ActivityRetainedComponentImpl activityRetainedComponent) {
            this.applicationComponent = applicationComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public final lc.e_2 a() {
            // Both the saved state handle and lifecycle must be set before a().
            r9.h_2.k(SavedStateHandle.class, savedStateHandle);
            r9.h_2.k(oc.g_2.class, activityRetainedLifecycle);
            return new ViewModelComponentImpl(applicationComponent, activityRetainedComponent);
        }

        @Override
        public final nc.e_2 b(oc.g_2 activityRetainedLifecycle) {
            this.activityRetainedLifecycle = activityRetainedLifecycle;
            return this;
        }

        @Override
        public final nc.e_2 c(SavedStateHandle savedStateHandle) {
            this.savedStateHandle = savedStateHandle;
            return this;
        }
    }

    public static final class ViewComponentBuilder implements HiltComponents.ViewC.Builder {}

    public static final class ViewWithFragmentComponentBuilder implements HiltComponents.ViewWithFragmentC.Builder {}

    public static final class FragmentComponentBuilder implements HiltComponents.FragmentC.Builder {
        public Fragment fragment;
        public final ApplicationComponentImpl applicationComponent;
        public final ActivityComponentImpl activityComponent;

        public FragmentComponentBuilder(ApplicationComponentImpl applicationComponent,
                ActivityRetainedComponentImpl activityRetainedComponent,
                ActivityComponentImpl activityComponent) {
            this.applicationComponent = applicationComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public final lc.c_2 a() {
            r9.h_2.k(Fragment.class, fragment);
            ActivityComponentImpl activity = activityComponent;
            ApplicationComponentImpl component = applicationComponent;
            return new FragmentComponentImpl(component, activity);
        }

        @Override
        public final nc.c_2 b(Fragment fragment) {
            fragment.getClass();
            this.fragment = fragment;
            return this;
        }
    }

    public static final class ActivityComponentBuilder implements HiltComponents.ActivityC.Builder {
        public Activity activity;
        public final ApplicationComponentImpl applicationComponent;
        public final ActivityRetainedComponentImpl activityRetainedComponent;

        public ActivityComponentBuilder(ApplicationComponentImpl applicationComponent,
                ActivityRetainedComponentImpl activityRetainedComponent) {
            this.applicationComponent = applicationComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public final lc.a_2 a() {
            r9.h_2.k(Activity.class, activity);
            return new ActivityComponentImpl(applicationComponent, activityRetainedComponent);
        }

        @Override
        public final nc.a_2 b(Activity activity) {
            activity.getClass();
            this.activity = activity;
            return this;
        }
    }

    public static final class ActivityRetainedComponentBuilder implements HiltComponents.ActivityRetainedC.Builder {
        public dagger.hilt.android.internal.managers.j_2 activityRetainedManager;
        public final ApplicationComponentImpl applicationComponent;

        public ActivityRetainedComponentBuilder(ApplicationComponentImpl applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public final lc.b_2 a() {
            // The retained manager must be set before a(), though the component does not keep it.
            r9.h_2.k(dagger.hilt.android.internal.managers.j_2.class, activityRetainedManager);
            return new ActivityRetainedComponentImpl(applicationComponent);
        }

        @Override
        public final nc.b_2 b(dagger.hilt.android.internal.managers.j_2 activityRetainedManager) {
            this.activityRetainedManager = activityRetainedManager;
            return this;
        }
    }
}
