package ixlevia.ad;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Listener for ad SDK initialization completion.
 */
public final class AdInitializationListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        // Rejects a null status; nothing else is done with it.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(status, "status");
    }
}
