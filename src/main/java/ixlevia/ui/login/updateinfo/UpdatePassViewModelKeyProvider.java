/*
 * get returns the fully qualified UpdatePassViewModel class name as a String typed Object. The
 * nested Holder creates one instance in its static block on initialization.
 */
package ixlevia.ui.login.updateinfo;

import javax.inject.Provider;

public final class UpdatePassViewModelKeyProvider implements Provider {
    public static final class Holder {
        // Creates an instance when this class is initialized.
        static {
            new UpdatePassViewModelKeyProvider();
        }
    }

    @Override
    public final Object get() {
        return "ixlevia.ui.login.updateinfo.UpdatePassViewModel";
    }
}
