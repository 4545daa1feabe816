/*
 * Holds the app's Hilt dependency graph. An application-scope component owns the shared providers,
 * and the service, activity-retained, view-model, activity and fragment components keep a
 * reference back to it for their bindings. Components are created downward through builders: the
 * application component hands out an activity-retained builder, which hands out activity builders,
 * which hand out fragment builders. Each builder requires its Android instance before build.
 * Numbered providers resolved by switch statements let one class per scope build every object.
 * Singletons sit behind DoubleCheck or SingleCheck, while view models and DAO holders are built
 * anew on each request.
 */
package ixlevia;

import java.util.Collections;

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

import java.util.Objects;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import java.util.Map;
import java.util.Set;

import androidx.room.RoomDatabase;

import retrofit2.Retrofit;

import okhttp3.OkHttpClient;
import okhttp3.ConnectionPool;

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
import ixlevia.storage.database.ConfigDao;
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

public final class DaggerApplicationComponent {

    /**
     * Rejects a map entry whose key or value is null and names both in the message.
     * getHiltViewModelMap runs this on every pair before mapOf, because the LinkedHashMap inside
     * mapOf would otherwise store a null without complaint.
     */
    static void checkEntryNotNull(Object key, Object value) {
        if (key == null || value == null) {
            throw new NullPointerException("null entry: " + key + "=" + value);
        }
    }

    /**
     * Reads the varargs as alternating key and value pairs, so {k1, v1, k2, v2} gives two entries
     * in that order. An odd-length array throws ArrayIndexOutOfBoundsException when it reads the
     * value after the last key. A repeated key keeps its first position but takes the later value.
     * The returned map cannot be modified.
     */
    static Map mapOf(Object... keysAndValues) {
        LinkedHashMap map = new LinkedHashMap();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return Collections.unmodifiableMap(map);
    }

    /**
     * Keeps only the first n elements, so setOf(5, a, b, c, d, e) keeps all five. An n larger than
     * the array throws IndexOutOfBoundsException from subList. Duplicates collapse, and first-seen
     * order is kept. The returned set cannot be modified.
     */
    static Set setOf(int n, Object... elements) {
        return Collections.unmodifiableSet(new java.util.LinkedHashSet(java.util.Arrays.asList(elements).subList(0, n)));
    }

    /**
     * Holds the context module and app module that ApplicationComponentImpl's constructor takes.
     */
    public static final class Builder {
        public dagger.hilt.android.internal.modules.ApplicationContextModule appContextModule;
        public AppModule appModule;
    }

    /**
     * Application-scope component. It owns every singleton provider, and each non-empty component
     * below keeps a reference to it and reads its bindings here rather than holding copies.
     */
    public static final class ApplicationComponentImpl extends HiltComponents.SingletonC {
        public final ApplicationComponentImpl self = this;
        public final AppModule appModule;
        public final dagger.hilt.android.internal.modules.ApplicationContextModule appContextModule;
        /**
         * Yields a ConfigRepositoryBase.Impl. The application, the notification service, the
         * AddLogWorker factory and the main view model all read it through a cast.
         */
        public final javax.inject.Provider repositoryProvider;
        public final javax.inject.Provider addLogWorkerFactoryProvider;
        public final javax.inject.Provider checkServerFactoryProvider;
        /**
         * Yields a ConfigRepository.Impl built on its own HTTP client, separate from the one
         * behind repositoryProvider.
         */
        public final javax.inject.Provider networkRepositoryProvider;
        public final javax.inject.Provider resetSetTimeFactoryProvider;
        public final javax.inject.Provider setTimeFactoryProvider;
        public final javax.inject.Provider stopVpnFactoryProvider;
        public final javax.inject.Provider userUsageFactoryProvider;
        /**
         * Shared by the application, the main activity and every fragment injected below, because
         * the DoubleCheck wrapper returns one instance.
         */
        public final javax.inject.Provider connectivityLiveDataProvider;
        /**
         * One ad loader per application. Each main activity injection receives the same object.
         */
        public final javax.inject.Provider appOpenAdLoaderProvider;
        // The server cache, built by the first main view model and shared by the later ones.
        public AppDatabase appDatabase;

        public ApplicationComponentImpl(dagger.hilt.android.internal.modules.ApplicationContextModule appContextModule, AppModule appModule) {
            this.appModule = appModule;
            this.appContextModule = appContextModule;
            // Providers wrapped with DoubleCheck are treated as singletons here; the worker factories
            // use SingleCheck instead. Ids follow the SwitchingProvider switch, not field order.
            repositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 1));
            // SingleCheck caches its first result without locking, so racing first calls may each
            // build a factory. The factories hold only the SwitchingProvider, so any copy reads
            // the same component.
            addLogWorkerFactoryProvider = dagger.internal.SingleCheck.provider(new SwitchingProvider<>(this, 0));
            checkServerFactoryProvider = dagger.internal.SingleCheck.provider(new SwitchingProvider<>(this, 2));
            // DoubleCheck locks on the first get, so concurrent callers all receive one
            // repository, and the network stack in branch 4 runs once.
            networkRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 4));
            resetSetTimeFactoryProvider = dagger.internal.SingleCheck.provider(new SwitchingProvider<>(this, 3));
            setTimeFactoryProvider = dagger.internal.SingleCheck.provider(new SwitchingProvider<>(this, 5));
            stopVpnFactoryProvider = dagger.internal.SingleCheck.provider(new SwitchingProvider<>(this, 6));
            userUsageFactoryProvider = dagger.internal.SingleCheck.provider(new SwitchingProvider<>(this, 7));
            connectivityLiveDataProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 8));
            appOpenAdLoaderProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 9));
        }

        @Override
        public final dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
            // A new builder on each call. The service must be passed in before build().
            return new ServiceComponentBuilder(self);
        }

        @Override
        public final void injectYashaApplication(YashaApplication application) {
            LinkedHashMap mapBuilder = new LinkedHashMap(6);
            mapBuilder.put("ixlevia.checker.workmanager.AddLogWorker", addLogWorkerFactoryProvider);
            mapBuilder.put("ixlevia.CheckServer", checkServerFactoryProvider);
            mapBuilder.put("ixlevia.checker.workmanager.ResetSetTimeWorker", resetSetTimeFactoryProvider);
            mapBuilder.put("ixlevia.checker.workmanager.SetTimeWorker", setTimeFactoryProvider);
            mapBuilder.put("ixlevia.checker.workmanager.StopVPNWorker", stopVpnFactoryProvider);
            mapBuilder.put("ixlevia.checker.workmanager.UserUsageWorker", userUsageFactoryProvider);
            Map workerFactories = Collections.unmodifiableMap(mapBuilder);
            // The map holds providers, not factories, so each worker factory is created only when
            // its provider is first asked, not during application injection.
            application.workerFactory = androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory.provideFactory(workerFactories);
            application.preferencesManager = providesPreferencesStorage();
            // Fetched only to create the singleton repository; the result is not stored.
            ConfigRepositoryBase repository = (ConfigRepositoryBase) repositoryProvider.get();
            application.connectivityLiveData = (ConnectivityLiveData) connectivityLiveDataProvider.get();
        }

        @Override
        public final Set<Boolean> getDisableFragmentGetContextFix() {
            return Collections.emptySet();
        }

        @Override
        public final dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
            // A new builder on each call. The saved state handle holder must be set on it before
            // build().
            return new ActivityRetainedComponentBuilder(self);
        }

        /**
         * Not scoped: each call resolves the application context again and asks ApiDefaults for
         * storage, so whether callers share one instance depends on ApiDefaults.
         * checkNotNullFromProvides throws NullPointerException if the context module yields null.
         */
        public final PreferencesStorage providesPreferencesStorage() {
            Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appContextModule);
            dagger.internal.Preconditions.checkNotNullFromProvides(context);
            return ApiDefaults.preferencesStorage(context);
        }

        /**
         * One provider class serves all ten application bindings. providerId selects the branch in
         * get(), and the DoubleCheck or SingleCheck wrapper set up in the constructor decides how
         * often that branch runs. Ids 0 to 9 are handled, and any other id throws AssertionError.
         */
        public static final class SwitchingProvider<T> implements javax.inject.Provider {
            public final ApplicationComponentImpl applicationComponent;
            public final int providerId;

            @Override
            public final Object get() {
                ApplicationComponentImpl component = applicationComponent;
                int id = providerId;
                switch (id) {
                    case 0:
                        // Worker factories receive this provider only to reach
                        // applicationComponent later, so they read their dependencies at create
                        // time, not now.
                        return new AddLogWorkerFactory(this);
                    case 1:
                        {
                            // Builds the whole network stack for the ConfigRepositoryBase binding:
                            // the OkHttp client and interceptors, then Retrofit with Gson and the
                            // caching call adapter, then the repository. Because id 1 sits behind
                            // DoubleCheck, this runs once per application.
                            AppModule module = component.appModule;
                            dagger.hilt.android.internal.modules.ApplicationContextModule contextModule = component.appContextModule;
                            Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(contextModule);
                            dagger.internal.Preconditions.checkNotNullFromProvides(context);
                            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                            TimeUnit unit = TimeUnit.SECONDS;
                            // The pool keeps at most 5 idle connections and drops each one after
                            // 10 seconds idle.
                            clientBuilder.connectionPool(new ConnectionPool(5, 10L, unit));
                            // Connect, read and write each time out after 60 seconds, so one slow
                            // call can block for up to a minute per phase.
                            clientBuilder.connectTimeout(60L, unit);
                            clientBuilder.readTimeout(60L, unit);
                            clientBuilder.writeTimeout(60L, unit);
                            List connectionSpecs = ApiDefaults.connectionSpecs;
                            // Fails fast if ApiDefaults holds no connection spec list, before the
                            // list reaches the builder.
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connectionSpecs, "connectionSpecs");
                            clientBuilder.connectionSpecs(connectionSpecs);
                            PreferencesStorage tokenPreferences = ApiDefaults.preferencesStorage(context);
                            // All three interceptors below receive this same map object from
                            // ApiDefaults, not separate copies.
                            LinkedHashMap sharedMap = ApiDefaults.sharedInterceptorMap;
                            TokenCookieInterceptor tokenInterceptor = new TokenCookieInterceptor(tokenPreferences, sharedMap);
                            List interceptors = clientBuilder.interceptors();
                            // Interceptors run in list order: token cookie, logging, auth, then
                            // server URL.
                            interceptors.add(tokenInterceptor);
                            // OkHttp's logging interceptor starts at level NONE unless its level
                            // is set.
                            interceptors.add(new okhttp3.logging.HttpLoggingInterceptor());
                            PreferencesStorage authPreferences = ApiDefaults.preferencesStorage(context);
                            interceptors.add(new AuthInterceptor(authPreferences, sharedMap));
                            PreferencesStorage serverUrlPreferences = ApiDefaults.preferencesStorage(context);
                            interceptors.add(new ServerUrlInterceptor(serverUrlPreferences, sharedMap));
                            OkHttpClient client = clientBuilder.build();
                            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                            retrofitBuilder.baseUrl("https://api.example/");
                            Gson gson = new GsonBuilder().create();
                            if (gson == null) {
                                throw new NullPointerException("gson == null");
                            }
                            retrofit2.converter.gson.GsonConverterFactory converterFactory = retrofit2.converter.gson.GsonConverterFactory.create(gson);
                            retrofitBuilder.addConverterFactory(converterFactory);
                            retrofitBuilder.client(client);
                            CachingCallAdapterFactory callAdapterFactory = ApiDefaults.callAdapterFactory;
                            // Throws NullPointerException with the message factory == null if
                            // ApiDefaults has no call adapter factory set.
                            Objects.requireNonNull(callAdapterFactory, "factory == null");
                            retrofitBuilder.addCallAdapterFactory(callAdapterFactory);
                            // Retrofit returns a dynamic proxy implementing ApiService, and the
                            // check and cast that follow only confirm it.
                            Object service = retrofitBuilder.build().create(ApiService.class);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(service, "create(...)");
                            ApiService apiService = (ApiService) service;
                            Context repositoryContext = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(contextModule);
                            dagger.internal.Preconditions.checkNotNullFromProvides(repositoryContext);
                            // The repository takes storage from providesPreferencesStorage, while
                            // the interceptors above asked ApiDefaults directly. Both paths end at
                            // ApiDefaults.preferencesStorage.
                            PreferencesStorage repositoryPreferences = component.providesPreferencesStorage();
                            // Calling getClass() on the module acts as a null check: a null
                            // AppModule throws NullPointerException here.
                            module.getClass();
                            return new ConfigRepositoryBase.Impl(apiService, repositoryContext, repositoryPreferences);
                        }
                    case 2:
                        return new CheckServerWorkerFactory(this);
                    case 3:
                        return new ResetSetTimeWorkerFactory(this);
                    case 4:
                        {
                            // Repeats the client and Retrofit setup of id 1 but ends in a
                            // ConfigRepository.Impl. The two bindings each build their own
                            // OkHttpClient, so they share no connection pool or interceptor
                            // instances, only the ApiDefaults map, specs and call adapter. A
                            // change to timeouts or interceptors has to be made in both branches
                            // to keep them alike.
                            AppModule module = component.appModule;
                            dagger.hilt.android.internal.modules.ApplicationContextModule contextModule = component.appContextModule;
                            Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(contextModule);
                            dagger.internal.Preconditions.checkNotNullFromProvides(context);
                            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                            TimeUnit unit = TimeUnit.SECONDS;
                            clientBuilder.connectionPool(new ConnectionPool(5, 10L, unit));
                            clientBuilder.connectTimeout(60L, unit);
                            clientBuilder.readTimeout(60L, unit);
                            clientBuilder.writeTimeout(60L, unit);
                            List connectionSpecs = ApiDefaults.connectionSpecs;
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connectionSpecs, "connectionSpecs");
                            clientBuilder.connectionSpecs(connectionSpecs);
                            PreferencesStorage tokenPreferences = ApiDefaults.preferencesStorage(context);
                            LinkedHashMap sharedMap = ApiDefaults.sharedInterceptorMap;
                            TokenCookieInterceptor tokenInterceptor = new TokenCookieInterceptor(tokenPreferences, sharedMap);
                            List interceptors = clientBuilder.interceptors();
                            interceptors.add(tokenInterceptor);
                            interceptors.add(new okhttp3.logging.HttpLoggingInterceptor());
                            PreferencesStorage authPreferences = ApiDefaults.preferencesStorage(context);
                            interceptors.add(new AuthInterceptor(authPreferences, sharedMap));
                            PreferencesStorage serverUrlPreferences = ApiDefaults.preferencesStorage(context);
                            interceptors.add(new ServerUrlInterceptor(serverUrlPreferences, sharedMap));
                            OkHttpClient client = clientBuilder.build();
                            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                            retrofitBuilder.baseUrl("https://api.example/");
                            Gson gson = new GsonBuilder().create();
                            if (gson == null) {
                                throw new NullPointerException("gson == null");
                            }
                            retrofit2.converter.gson.GsonConverterFactory converterFactory = retrofit2.converter.gson.GsonConverterFactory.create(gson);
                            retrofitBuilder.addConverterFactory(converterFactory);
                            retrofitBuilder.client(client);
                            CachingCallAdapterFactory callAdapterFactory = ApiDefaults.callAdapterFactory;
                            Objects.requireNonNull(callAdapterFactory, "factory == null");
                            retrofitBuilder.addCallAdapterFactory(callAdapterFactory);
                            Object service = retrofitBuilder.build().create(ApiService.class);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(service, "create(...)");
                            ApiService apiService = (ApiService) service;
                            Context repositoryContext = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(contextModule);
                            dagger.internal.Preconditions.checkNotNullFromProvides(repositoryContext);
                            PreferencesStorage repositoryPreferences = component.providesPreferencesStorage();
                            module.getClass();
                            return new ConfigRepository.Impl(apiService, repositoryContext, repositoryPreferences);
                        }
                    case 5:
                        return new SetTimeWorkerFactory(this);
                    case 6:
                        // Takes no provider, since StopVPNWorker is built from only the context
                        // and parameters.
                        return new StopVpnWorkerFactory();
                    case 7:
                        return new UserUsageWorkerFactory(this);
                    case 8:
                        {
                            // Built from the context held by the application context module. Sits
                            // behind DoubleCheck, so it is created once.
                            Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule);
                            dagger.internal.Preconditions.checkNotNullFromProvides(context);
                            return new ConnectivityLiveData(context);
                        }
                    case 9:
                        {
                            // Reading the companion forces class initialization of the loader.
                            Object companion = AppOpenAdLoader.Companion;
                            Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule);
                            dagger.internal.Preconditions.checkNotNullFromProvides(context);
                            // The ad loader gets the application context and a preferences storage
                            // from providesPreferencesStorage.
                            PreferencesStorage preferences = component.providesPreferencesStorage();
                            return new AppOpenAdLoader(context, preferences);
                        }
                    default:
                        // Reached only for an id outside 0 to 9. The constructor does not reject
                        // such ids, so the error shows up on the first get.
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
     * Service scope: it binds nothing of its own and reads every dependency from the application
     * component.
     */
    public static final class ServiceComponentImpl extends HiltComponents.ServiceC {
        public final ApplicationComponentImpl applicationComponent;

        public ServiceComponentImpl(ApplicationComponentImpl applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public final void injectNotificationService(NotificationService service) {
            ApplicationComponentImpl component = applicationComponent;
            // The notification service gets a storage from providesPreferencesStorage and the
            // shared ConfigRepositoryBase singleton.
            service.preferencesManager = component.providesPreferencesStorage();
            service.configRepository = (ConfigRepositoryBase) component.repositoryProvider.get();
            ConfigRepository networkRepository = (ConfigRepository) component.networkRepositoryProvider.get();
        }
    }

    /**
     * Activity-retained scope: it owns one retained lifecycle and hands out activity builders that
     * carry itself and the application component.
     */
    public static final class ActivityRetainedComponentImpl extends HiltComponents.ActivityRetainedC {
        public final ActivityRetainedComponentImpl self = this;
        public final ApplicationComponentImpl applicationComponent;
        public final javax.inject.Provider lifecycleProvider;

        public ActivityRetainedComponentImpl(ApplicationComponentImpl applicationComponent) {
            this.applicationComponent = applicationComponent;
            // Wrapped as a singleton, so every getActivityRetainedLifecycle() call in this scope
            // returns the same lifecycle.
            lifecycleProvider = dagger.internal.DoubleCheck.provider(new ActivityRetainedLifecycleProvider<>());
        }

        @Override
        public final dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl getActivityRetainedLifecycle() {
            return (dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl) lifecycleProvider.get();
        }

        @Override
        public final dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityComponentBuilder(applicationComponent, self);
        }

        /**
         * Single-binding provider. providerId is always 0 through this constructor, so get()
         * always returns a new RetainedLifecycleImpl, and the DoubleCheck wrapper keeps only the
         * first.
         */
        public static final class ActivityRetainedLifecycleProvider<T> implements javax.inject.Provider {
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
                return new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();
            }
        }
    }

    /**
     * View-model scope. Its five providers are not wrapped in DoubleCheck or SingleCheck, so each
     * get creates a new view model. Singletons still come from the application component.
     */
    public static final class ViewModelComponentImpl extends HiltComponents.ViewModelC {
        public final ApplicationComponentImpl applicationComponent;
        public final javax.inject.Provider forgotPasswordViewModelProvider;
        public final javax.inject.Provider loginViewModelProvider;
        public final javax.inject.Provider mainViewModelProvider;
        public final javax.inject.Provider registerViewModelProvider;
        public final javax.inject.Provider updatePassViewModelProvider;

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
        public final Map getHiltViewModelMap() {
            javax.inject.Provider forgotPassword = forgotPasswordViewModelProvider;
            javax.inject.Provider login = loginViewModelProvider;
            javax.inject.Provider main = mainViewModelProvider;
            javax.inject.Provider register = registerViewModelProvider;
            javax.inject.Provider updatePass = updatePassViewModelProvider;
            checkEntryNotNull("ixlevia.ui.login.forgotpass.ForgotPasswordViewModel", forgotPassword);
            checkEntryNotNull("ixlevia.ui.login.LoginViewModel", login);
            checkEntryNotNull("ixlevia.ui.homei.MainViewModel", main);
            checkEntryNotNull("ixlevia.ui.login.register.RegisterViewModel", register);
            checkEntryNotNull("ixlevia.ui.login.updateinfo.UpdatePassViewModel", updatePass);
            return mapOf(
                    new Object[]{"ixlevia.ui.login.forgotpass.ForgotPasswordViewModel", forgotPassword,
                    "ixlevia.ui.login.LoginViewModel", login, "ixlevia.ui.homei.MainViewModel", main,
                    "ixlevia.ui.login.register.RegisterViewModel", register,
                    "ixlevia.ui.login.updateinfo.UpdatePassViewModel", updatePass});
        }

        @Override
        public final Map getHiltViewModelAssistedMap() {
            // Empty: no view model here is built through assisted injection.
            return Collections.emptyMap();
        }

        /**
         * id picks the view model: 0 forgot password, 1 login, 2 main, 3 register, 4 update
         * password. Any other id throws AssertionError.
         */
        public static final class ViewModelProvider<T> implements javax.inject.Provider {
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
                // The nested tests peel off ids from 0 upward. For id 2, the checks against 0 and
                // 1 pass through, the check against 2 fails, and control falls to the main view
                // model block below that check.
                if (providerId != 0) {
                    if (providerId != 1) {
                        if (providerId != 2) {
                            if (providerId != 3) {
                                if (providerId != 4) {
                                    throw new AssertionError(providerId);
                                }
                                // Id 4: the application, a preferences storage and the shared
                                // ConfigRepository singleton.
                                Application application = dagger.hilt.android.internal.Contexts.getApplication(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule));
                                dagger.internal.Preconditions.checkNotNullFromProvides(application);
                                PreferencesStorage preferences = component.providesPreferencesStorage();
                                ConfigRepository networkRepository = (ConfigRepository) component.networkRepositoryProvider.get();
                                return new UpdatePassViewModel(application, preferences, networkRepository);
                            }
                            // Id 3: the same three inputs as the update-password view model.
                            Application application = dagger.hilt.android.internal.Contexts.getApplication(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule));
                            dagger.internal.Preconditions.checkNotNullFromProvides(application);
                            PreferencesStorage preferences = component.providesPreferencesStorage();
                            ConfigRepository networkRepository = (ConfigRepository) component.networkRepositoryProvider.get();
                            return new RegisterViewModel(application, preferences, networkRepository);
                        }
                        // Id 2: the only view model that takes both repository singletons and the
                        // database.
                        Application application = dagger.hilt.android.internal.Contexts.getApplication(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule));
                        dagger.internal.Preconditions.checkNotNullFromProvides(application);
                        PreferencesStorage preferences = component.providesPreferencesStorage();
                        ConfigRepositoryBase repository = (ConfigRepositoryBase) component.repositoryProvider.get();
                        ConfigRepository networkRepository = (ConfigRepository) component.networkRepositoryProvider.get();
                        // The database is built once for the application; each later main view
                        // model reads the same one.
                        if (component.appDatabase == null) {
                            Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(viewModelComponent.applicationComponent.appContextModule);
                            dagger.internal.Preconditions.checkNotNullFromProvides(context);
                            Context applicationContext = context.getApplicationContext();
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                            RoomDatabase.Builder databaseBuilder = androidx.room.Room.databaseBuilder(applicationContext, AppDatabase.class, "app_database_quick");
                            // Room otherwise throws when a query runs on the main thread. This
                            // lifts that check for every DAO of this database.
                            databaseBuilder.allowMainThreadQueries();
                            // Write-ahead logging lets reads go on while a write is in progress.
                            databaseBuilder.setJournalMode(RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING);
                            // Multi-instance invalidation runs through MultiInstanceInvalidationService.
                            databaseBuilder.enableMultiInstanceInvalidation();
                            // When no migration path covers a schema version change, Room drops
                            // and recreates the tables, losing stored rows instead of failing to
                            // open.
                            databaseBuilder.fallbackToDestructiveMigration();
                            component.appDatabase = (AppDatabase) databaseBuilder.build();
                        }
                        // configDao() is called again for each main view model, and a new
                        // DaoHolder wraps the result each time.
                        ConfigDao dao = component.appDatabase.configDao();
                        dagger.internal.Preconditions.checkNotNullFromProvides(dao);
                        DaoHolder daoHolder = new DaoHolder(dao);
                        return new MainViewModel(application, preferences, repository, networkRepository, daoHolder);
                    }
                    Application application = dagger.hilt.android.internal.Contexts.getApplication(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule));
                    dagger.internal.Preconditions.checkNotNullFromProvides(application);
                    PreferencesStorage preferences = component.providesPreferencesStorage();
                    ConfigRepository networkRepository = (ConfigRepository) component.networkRepositoryProvider.get();
                    return new LoginViewModel(application, preferences, networkRepository);
                }
                // Id 0: the only view model here built without the Application.
                PreferencesStorage preferences = component.providesPreferencesStorage();
                ConfigRepository networkRepository = (ConfigRepository) component.networkRepositoryProvider.get();
                return new ForgotPasswordViewModel(preferences, networkRepository);
            }
        }
    }

    /**
     * Activity scope: it injects the main activity and creates fragment builders, passing its
     * application and retained parents along.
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
        public final dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Keys name the view models that may be built through this factory; they must match
            // the map in ViewModelComponentImpl.getHiltViewModelMap.
            Set viewModelKeys = setOf(5, "ixlevia.ui.login.forgotpass.ForgotPasswordViewModel",
                    "ixlevia.ui.login.LoginViewModel", "ixlevia.ui.homei.MainViewModel",
                    "ixlevia.ui.login.register.RegisterViewModel",
                    "ixlevia.ui.login.updateinfo.UpdatePassViewModel");
            // A new view model builder on each call, tied to this activity's retained component.
            // View models built through it reach the same application singletons.
            ViewModelComponentBuilder viewModelComponentBuilder = new ViewModelComponentBuilder(applicationComponent, activityRetainedComponent);
            return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys, viewModelComponentBuilder);
        }

        @Override
        public final void injectMainYashaActivity(MainYashaActivity activity) {
            ApplicationComponentImpl component = applicationComponent;
            // Connectivity and the ad loader come from DoubleCheck providers, so every activity
            // gets the same instances, while preferences are looked up anew.
            activity.preferenceManager = component.providesPreferencesStorage();
            activity.connectivityLiveData = (ConnectivityLiveData) component.connectivityLiveDataProvider.get();
            activity.appOpenAdLoader = (AppOpenAdLoader) component.appOpenAdLoaderProvider.get();
        }

        @Override
        public final dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
            // A new builder on each call. The fragment must be set before build().
            return new FragmentComponentBuilder(applicationComponent, activityRetainedComponent, self);
        }
    }

    public static final class ViewComponentImpl extends HiltComponents.ViewC {}

    /**
     * Fragment scope: it injects the five screen fragments with a preferences storage and the
     * shared connectivity live data.
     */
    public static final class FragmentComponentImpl extends HiltComponents.FragmentC {
        public final ApplicationComponentImpl applicationComponent;
        public final ActivityComponentImpl activityComponent;

        public FragmentComponentImpl(ApplicationComponentImpl applicationComponent,
                ActivityComponentImpl activityComponent) {
            this.applicationComponent = applicationComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public final dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Delegates to the activity, so fragments see the same view model key set. Each call
            // still builds a new factory and key set.
            return activityComponent.getHiltInternalFactoryFactory();
        }

        @Override
        public final void injectRegisterFragment(RegisterFragment instance) {
            ApplicationComponentImpl component = applicationComponent;
            // Same two fields as the other fragment injections here. ConnectivityLiveData is the
            // application singleton.
            instance.preferencesManager = component.providesPreferencesStorage();
            instance.connectivityLiveData = (ConnectivityLiveData) component.connectivityLiveDataProvider.get();
        }

        @Override
        public final void injectForgotPasswordFragment(ForgotPasswordFragment instance) {
            ApplicationComponentImpl component = applicationComponent;
            instance.preferencesManager = component.providesPreferencesStorage();
            instance.connectivityLiveData = (ConnectivityLiveData) component.connectivityLiveDataProvider.get();
        }

        @Override
        public final void injectUpdatePassFragment(UpdatePassFragment instance) {
            ApplicationComponentImpl component = applicationComponent;
            instance.preferencesManager = component.providesPreferencesStorage();
            instance.connectivityLiveData = (ConnectivityLiveData) component.connectivityLiveDataProvider.get();
        }

        @Override
        public final void injectLoginFragment(LoginFragment instance) {
            ApplicationComponentImpl component = applicationComponent;
            instance.preferencesManager = component.providesPreferencesStorage();
            instance.connectivityLiveData = (ConnectivityLiveData) component.connectivityLiveDataProvider.get();
        }

        @Override
        public final void injectMainFragment(MainFragment instance) {
            ApplicationComponentImpl component = applicationComponent;
            instance.preferencesManager = component.providesPreferencesStorage();
            instance.connectivityLiveData = (ConnectivityLiveData) component.connectivityLiveDataProvider.get();
        }
    }

    public static final class ViewWithFragmentComponentImpl extends HiltComponents.ViewWithFragmentC {}

    /**
     * Builders store their required instance and fail in build() if it was never set.
     */
    public static final class ServiceComponentBuilder implements HiltComponents.ServiceC.Builder {
        public Service service;
        public final ApplicationComponentImpl applicationComponent;

        public ServiceComponentBuilder(ApplicationComponentImpl applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public final dagger.hilt.android.components.ServiceComponent build() {
            // checkBuilderRequirement throws IllegalStateException if service() was never called
            // with a value.
            dagger.internal.Preconditions.checkBuilderRequirement(service, Service.class);
            // The service is not passed to the component, which needs only its application parent.
            return new ServiceComponentImpl(applicationComponent);
        }

        @Override
        public final dagger.hilt.android.internal.builders.ServiceComponentBuilder service(Service service) {
            // getClass() rejects a null service at once with NullPointerException, before it is
            // stored.
            service.getClass();
            this.service = service;
            return this;
        }
    }

    public static final class ViewModelComponentBuilder implements HiltComponents.ViewModelC.Builder {
        public SavedStateHandle savedStateHandle;
        public dagger.hilt.android.ViewModelLifecycle viewModelLifecycle;
        public final ApplicationComponentImpl applicationComponent;
        public final ActivityRetainedComponentImpl activityRetainedComponent;

        public ViewModelComponentBuilder(ApplicationComponentImpl applicationComponent,
                ActivityRetainedComponentImpl activityRetainedComponent) {
            this.applicationComponent = applicationComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public final dagger.hilt.android.components.ViewModelComponent build() {
            // Both the saved state handle and lifecycle must be set before build().
            dagger.internal.Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            // Checked after the saved state handle, so when both are missing the error names
            // SavedStateHandle.
            dagger.internal.Preconditions.checkBuilderRequirement(viewModelLifecycle, dagger.hilt.android.ViewModelLifecycle.class);
            return new ViewModelComponentImpl(applicationComponent, activityRetainedComponent);
        }

        @Override
        public final dagger.hilt.android.internal.builders.ViewModelComponentBuilder viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle viewModelLifecycle) {
            this.viewModelLifecycle = viewModelLifecycle;
            return this;
        }

        @Override
        public final dagger.hilt.android.internal.builders.ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
            // Stored without a null check, so a null value is caught only by build().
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
        public final dagger.hilt.android.components.FragmentComponent build() {
            // Throws IllegalStateException if fragment() was never called.
            dagger.internal.Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentComponentImpl(applicationComponent, activityComponent);
        }

        @Override
        public final dagger.hilt.android.internal.builders.FragmentComponentBuilder fragment(Fragment fragment) {
            // getClass() rejects a null fragment at once with NullPointerException.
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
        public final dagger.hilt.android.components.ActivityComponent build() {
            // Throws IllegalStateException if activity() was never called.
            dagger.internal.Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityComponentImpl(applicationComponent, activityRetainedComponent);
        }

        @Override
        public final dagger.hilt.android.internal.builders.ActivityComponentBuilder activity(Activity activity) {
            // getClass() rejects a null activity at once with NullPointerException.
            activity.getClass();
            this.activity = activity;
            return this;
        }
    }

    public static final class ActivityRetainedComponentBuilder implements HiltComponents.ActivityRetainedC.Builder {
        public dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;
        public final ApplicationComponentImpl applicationComponent;

        public ActivityRetainedComponentBuilder(ApplicationComponentImpl applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public final dagger.hilt.android.components.ActivityRetainedComponent build() {
            // The saved state handle holder must be set before build(), though the component does
            // not keep it.
            dagger.internal.Preconditions.checkBuilderRequirement(savedStateHandleHolder, dagger.hilt.android.internal.managers.SavedStateHandleHolder.class);
            return new ActivityRetainedComponentImpl(applicationComponent);
        }

        @Override
        public final dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder savedStateHandleHolder(dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder) {
            // Stored without a null check, so a null value is caught only by build().
            this.savedStateHandleHolder = savedStateHandleHolder;
            return this;
        }
    }
}
