// Stand-in for play-services-ads (Google Mobile Ads), which cannot serve ads on the JVM host: the
// members the app calls. Loads answer on the main thread with an ad that, when shown, goes through
// shown, impression and dismissed (rewarded ads grant their reward first), so the app runs its own
// ad paths. An empty ad unit id fails to load.
package com.google.android.gms.ads;

public class AdRequest {
    AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
