// Stand-in for play-services-ads (Google Mobile Ads), which cannot serve ads on the JVM host: the
// members the app calls. Loads answer on the main thread with an ad that, when shown, goes through
// shown, impression and dismissed (rewarded ads grant their reward first), so the app runs its own
// ad paths. An empty ad unit id fails to load; a test decides whether ads fill (fill) and reads
// the units of the ads shown (SHOWN) and their kinds (SHOWN_KINDS).
package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.ads.rewarded.RewardItem;

/** What the stand-in's full-screen ads share: the unit id, the callback and the show sequence. */
public abstract class FullScreenAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** What a watched rewarded ad grants. */
    private static final RewardItem REWARD = new RewardItem() {
        @Override
        public int getAmount() {
            return 1;
        }

        @Override
        public String getType() {
            return "reward";
        }
    };

    /** Whether a load with a unit id fills; a test sets it. */
    public static boolean fill = true;
    /** The unit ids of the ads shown, in order. */
    public static final List<String> SHOWN = new ArrayList<>();
    /** The kinds of the ads shown (InterstitialAd, RewardedAd, ...), in order. */
    public static final List<String> SHOWN_KINDS = new ArrayList<>();

    private final String adUnitId;
    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    /** Loads an ad for the unit: the callback hears onAdLoaded or onAdFailedToLoad on the main thread. */
    protected static <T extends FullScreenAd> void deliver(Context context, String adUnitId, AdLoadCallback<T> callback, T ad) {
        MAIN.post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                callback.onAdFailedToLoad(new LoadAdError(1, "Invalid request: missing ad unit id", "com.google.android.gms.ads"));
            } else if (!fill) {
                callback.onAdFailedToLoad(new LoadAdError(3, "No fill.", "com.google.android.gms.ads"));
            } else {
                callback.onAdLoaded(ad);
            }
        });
    }

    /** Shows a rewarded ad: the listener gets the reward before the ad is dismissed. */
    protected void presentRewarded(Activity activity, OnUserEarnedRewardListener listener) {
        // Always grants the fixed REWARD, whereas Google Mobile Ads grants the unit's configured
        // reward.
        present(activity, () -> listener.onUserEarnedReward(REWARD));
    }

    protected void present(Activity activity, Runnable reward) {
        MAIN.post(() -> {
            FullScreenContentCallback callback = fullScreenContentCallback;
            if (shown || activity == null || activity.isFinishing()) {
                if (callback != null) {
                    callback.onAdFailedToShowFullScreenContent(new AdError(shown ? 1 : 2, shown ? "The ad has already been shown." : "The activity is not available.", "com.google.android.gms.ads"));
                }
                return;
            }
            shown = true;
            SHOWN.add(adUnitId);
            SHOWN_KINDS.add(getClass().getSimpleName());
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
            }
            if (reward != null) {
                reward.run();
            }
            // Dismissal follows at once in the same task, unlike Google Mobile Ads, where it waits
            // for the user to close the ad.
            FullScreenContentCallback after = fullScreenContentCallback;
            if (after != null) {
                after.onAdDismissedFullScreenContent();
            }
        });
    }
}
