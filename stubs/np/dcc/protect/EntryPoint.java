// Stand-in for the native-code protector's loader, which registers a class's native method bodies
// from a bundled library. The app's protected methods have Kotlin bodies here, so there is nothing
// to register.
package np.dcc.protect;

public final class EntryPoint {
    public static void stub(int classIndex) {
    }
}
