/*
 * Declares the abstract bases of the component tree used with Hilt: singleton, activity-retained,
 * activity, fragment, view, view-with-fragment, view-model and service. A parent base implements
 * the entry point through which Hilt's component managers fetch a child's builder. The singleton
 * base yields activity-retained and service builders, the retained base yields activity builders,
 * and the activity base yields fragment builders. The app's injector interfaces are mixed into the
 * base whose scope matches the class being injected. Casting a generated component to one of them,
 * as the application and bottom sheet classes do, is how that class reaches its injection members.
 */
package ixlevia;

import ixlevia.dialog.BottomSheetCountryInjector;
import ixlevia.notification.NotificationServiceInjector;
import ixlevia.ui.homei.FragmentInjectorEntry;
import ixlevia.ui.homei.MainYashaActivityInjector;
import ixlevia.ui.login.LoginFragmentInjector;
import ixlevia.ui.login.forgotpass.ForgotPasswordFragmentInjector;
import ixlevia.ui.login.register.RegisterFragmentInjector;
import ixlevia.ui.login.updateinfo.UpdatePassFragmentInjector;

/**
 * Only nests types; it declares no fields or methods of its own.
 */
public final class HiltComponents {

    /**
     * The seven builder-module interfaces here declare no members; each only names a module for
     * one component.
     */
    public interface ActivityCBuilderModule {
    }

    public interface ActivityRetainedCBuilderModule {
    }

    public interface FragmentCBuilderModule {
    }

    public interface ServiceCBuilderModule {
    }

    public interface ViewCBuilderModule {
    }

    public interface ViewModelCBuilderModule {
    }

    public interface ViewWithFragmentCBuilderModule {
    }

    /**
     * Activity-scoped component; also carries MainYashaActivityInjector, through which the main
     * activity is injected with singletons.
     */
    public static abstract class ActivityC implements
            dagger.hilt.android.components.ActivityComponent,
            dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
            dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
            dagger.hilt.internal.GeneratedComponent,
            MainYashaActivityInjector {

        /**
         * Obtained by the activity component manager through ActivityRetainedC's
         * ActivityComponentBuilderEntryPoint.
         */
        public interface Builder extends dagger.hilt.android.internal.builders.ActivityComponentBuilder {

        }

    }

    /**
     * Activity-retained component base.
     */
    public static abstract class ActivityRetainedC implements
            dagger.hilt.android.components.ActivityRetainedComponent,
            dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
            dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
            dagger.hilt.internal.GeneratedComponent {

        /**
         * Obtained through SingletonC's activity-retained builder entry point, so the retained
         * component sits directly under the singleton.
         */
        public interface Builder extends dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {

        }

    }

    /**
     * View-model component base; its ViewModelFactoriesEntryPoint is what Hilt's view-model
     * factory reads its view-model providers from.
     */
    public static abstract class ViewModelC implements
            dagger.hilt.android.components.ViewModelComponent,
            dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
            dagger.hilt.internal.GeneratedComponent {

        public interface Builder extends dagger.hilt.android.internal.builders.ViewModelComponentBuilder {

        }

    }

    /**
     * Fragment-scoped component; implementing BottomSheetCountryInjector is what lets
     * BaseBottomSheetDialogFragment cast its component to that type.
     */
    public static abstract class FragmentC implements
            dagger.hilt.android.components.FragmentComponent,
            dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
            dagger.hilt.internal.GeneratedComponent,
            BottomSheetCountryInjector,
            FragmentInjectorEntry,
            LoginFragmentInjector,
            ForgotPasswordFragmentInjector,
            RegisterFragmentInjector,
            UpdatePassFragmentInjector {

        /**
         * Obtained by the fragment component manager through ActivityC's
         * FragmentComponentBuilderEntryPoint; BaseBottomSheetDialogFragment's manager builds its
         * component this way.
         */
        public interface Builder extends dagger.hilt.android.internal.builders.FragmentComponentBuilder {

        }

    }

    /**
     * Service-scoped component that serves notification service injection.
     */
    public static abstract class ServiceC implements
            dagger.hilt.android.components.ServiceComponent,
            dagger.hilt.internal.GeneratedComponent,
            NotificationServiceInjector {

        /**
         * Obtained by the service component manager through SingletonC's
         * ServiceComponentBuilderEntryPoint.
         */
        public interface Builder extends dagger.hilt.android.internal.builders.ServiceComponentBuilder {

        }

    }

    /**
     * View component base with no injector interfaces of its own.
     */
    public static abstract class ViewC implements
            dagger.hilt.internal.GeneratedComponent {

        /**
         * Unlike the builders above, this one extends no Hilt builder type.
         */
        public interface Builder {

        }

    }

    /**
     * View-with-fragment component base with no injector interfaces of its own.
     */
    public static abstract class ViewWithFragmentC implements
            dagger.hilt.internal.GeneratedComponent {

        public interface Builder {

        }

    }

    /**
     * Root base. It implements ApplicationInjector, which YashaApplicationBase.onCreate casts the
     * generated component to. It also exposes the entry points for the activity-retained and
     * service builders. FragmentGetContextFixEntryPoint supplies the flag that
     * BaseBottomSheetDialogFragment reads through isFragmentGetContextFixDisabled.
     */
    public static abstract class SingletonC implements
            dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
            dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
            dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint,
            dagger.hilt.internal.GeneratedComponent,
            ApplicationInjector {

    }

}
