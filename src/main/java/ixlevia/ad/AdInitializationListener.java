package ixlevia.ad;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Listener for ad SDK initialization completion.
 */
public final class AdInitializationListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus it) {
        androidx.lifecycle.MutableLiveData adStatus = AppOpenAdLoader.Companion.getState();
        // Rejects a null status; nothing else is done with it or the live data.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
    }
}
