// Stand-in for play-services-ads (Google Mobile Ads), which cannot serve ads on the JVM host: the
// members the app calls. Loads answer on the main thread with an ad that, when shown, goes through
// shown, impression and dismissed (rewarded ads grant their reward first), so the app runs its own
// ad paths. An empty ad unit id fails to load.
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDomain() {
        return domain;
    }

    @Override
    public String toString() {
        return "{ \"Code\": " + code + ", \"Message\": \"" + message + "\", \"Domain\": \"" + domain + "\" }";
    }
}
