// Stand-in for Play Integrity (com.google.android.play:integrity), whose service the JVM host does
// not have: the members the app calls. It refuses, as a device without Play services would: every
// token request fails with StandardIntegrityException.
package com.google.android.play.core.integrity;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public class StandardIntegrityException extends ApiException {
    /** The integrity API is not available on this device. */
    public static final int API_NOT_AVAILABLE = -1;

    public StandardIntegrityException(int errorCode, String message) {
        super(new Status(errorCode, message));
    }

    public int getErrorCode() {
        return getStatusCode();
    }
}
