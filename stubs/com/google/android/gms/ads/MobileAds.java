// Stand-in for play-services-ads (Google Mobile Ads), which cannot serve ads on the JVM host: the
// members the app calls. Loads answer on the main thread with an ad that, when shown, goes through
// shown, impression and dismissed (rewarded ads grant their reward first), so the app runs its own
// ad paths. An empty ad unit id fails to load.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;
import java.util.Map;

public class MobileAds {
    private static boolean initialized;

    public static void initialize(Context context) {
        initialize(context, null);
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        initialized = true;
        InitializationStatus status = new InitializationStatus() {
            @Override
            public Map<String, AdapterStatus> getAdapterStatusMap() {
                // Always empty here; the SDK lists each adapter's state.
                return Collections.emptyMap();
            }
        };
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(status));
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
