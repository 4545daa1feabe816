/*
 * Raw Provider implementation whose get is declared to return a plain Object.
 */
package ixlevia.ui.login.updateinfo;

import javax.inject.Provider;

public final class UpdatePassViewModelProvider implements Provider {
    // Always throws a NullPointerException.
    @Override
    public final Object get() {
        throw null;
    }
}
