package ixlevia;

import ixlevia.dialog.DialogCallback;
import ixlevia.notification.NotificationServiceInjector;
import ixlevia.ui.homei.FragmentInjectorEntry;
import ixlevia.ui.homei.MainFragmentInjector;
import ixlevia.ui.login.LoginFragmentInjector;
import ixlevia.ui.login.forgotpass.ForgotPasswordFragmentInjector;
import ixlevia.ui.login.register.RegisterFragmentInjector;
import ixlevia.ui.login.updateinfo.UpdatePassFragmentInjector;

/**
 * Groups the per-scope component bases; each nested base lists the injector interfaces its
 * component must implement.
 */
public final class HiltComponents {

    public interface ComponentMarkerO {
    }

    public interface ComponentMarkerK {
    }

    public interface ComponentMarkerM {
    }

    public interface ComponentMarkerB {
    }

    public interface ComponentMarkerD {
    }

    public interface ComponentMarkerF {
    }

    public interface ComponentMarkerH {
    }

    /**
     * Application-scoped component; also carries MainFragmentInjector, so main fragment injection
     * resolves against singletons.
     */
    public static abstract class AppComponentBase implements
            lc.a_2,
            oc.a_2,
            dagger.hilt.android.internal.managers.i_2,
            qc.a_2,
            MainFragmentInjector {

        public interface AppComponentEntryPoint extends nc.a_2 {

        }

    }

    /**
     * Activity-scoped component base.
     */
    public static abstract class ActivityComponentBase implements
            lc.b_2,
            dagger.hilt.android.internal.managers.a_2,
            dagger.hilt.android.internal.managers.e_2,
            qc.a_2 {

        public interface ActivityComponentEntryPoint extends nc.b_2 {

        }

    }

    /**
     * ViewModel-scoped component base.
     */
    public static abstract class ViewModelBase implements
            lc.e_2,
            oc.e_2,
            qc.a_2 {

        public interface ViewModelBaseEntryPoint extends nc.e_2 {

        }

    }

    /**
     * Fragment-scoped component; implementing DialogCallback is what lets
     * BaseBottomSheetDialogFragment cast its component to that type.
     */
    public static abstract class FragmentComponentBase implements
            lc.c_2,
            oc.b_2,
            qc.a_2,
            DialogCallback,
            FragmentInjectorEntry,
            LoginFragmentInjector,
            ForgotPasswordFragmentInjector,
            RegisterFragmentInjector,
            UpdatePassFragmentInjector {

        public interface BaseFragmentEntryPoint extends nc.c_2 {

        }

    }

    /**
     * Receiver-scoped component that also serves notification service injection.
     */
    public static abstract class ReceiverBase implements
            lc.d_2,
            qc.a_2,
            NotificationServiceInjector {

        public interface ReceiverEntryPoint extends nc.d_2 {

        }

    }

    /**
     * Service base with no injector interfaces of its own.
     */
    public static abstract class ServiceBase implements
            qc.a_2 {

        public interface ServiceBaseEntryPoint {

        }

    }

    /**
     * Activity base with no injector interfaces of its own.
     */
    public static abstract class ActivityBase implements
            qc.a_2 {

        public interface ActivityBaseEntryPoint {

        }

    }

    /**
     * Singleton support base; implementing ApplicationInjector is what makes the cast in
     * YashaApplicationBase.onCreate succeed.
     */
    public static abstract class ComponentSupport implements
            mc.a_2,
            dagger.hilt.android.internal.managers.c_2,
            dagger.hilt.android.internal.managers.k_2,
            qc.a_2,
            ApplicationInjector {

    }

}
