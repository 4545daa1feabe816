package senso.vpn.android;

/** The build constants the code reads, as the Android build generates them for this app. */
public final class BuildConfig {
    public static final String APPLICATION_ID = "senso.vpn.android";

    private BuildConfig() {
    }
}
