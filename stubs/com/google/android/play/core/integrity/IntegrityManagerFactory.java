// Stand-in for Play Integrity (com.google.android.play:integrity), whose service the JVM host does
// not have: the members the app calls. It refuses, as a device without Play services would: every
// token request fails with StandardIntegrityException.
package com.google.android.play.core.integrity;

import android.content.Context;

public final class IntegrityManagerFactory {
    private IntegrityManagerFactory() {
    }

    public static StandardIntegrityManager createStandard(Context context) {
        return new StandardIntegrityManager();
    }
}
