package ixlevia.ad;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Listener for ad SDK initialization completion.
 */
public final class AdInitializationListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus it) {
        androidx.lifecycle.e0_2 adStatus = AdManager.statusLiveData;
        // Rejects a null status; nothing else is done with it or the live data.
        y8.a_2.m(it, "it");
    }
}
