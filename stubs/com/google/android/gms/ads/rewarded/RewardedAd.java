// Stand-in for play-services-ads (Google Mobile Ads), which cannot serve ads on the JVM host: the
// members the app calls. Loads answer on the main thread with an ad that, when shown, goes through
// shown, impression and dismissed (rewarded ads grant their reward first), so the app runs its own
// ad paths. An empty ad unit id fails to load.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd extends FullScreenAd {
    private RewardedAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        // The AdRequest is ignored, unlike in the SDK.
        deliver(context, adUnitId, callback, new RewardedAd(adUnitId));
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        presentRewarded(activity, listener);
    }
}
