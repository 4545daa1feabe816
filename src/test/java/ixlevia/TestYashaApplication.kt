package ixlevia

import android.content.pm.Signature
import com.google.firebase.FirebaseApp
import keystore.AndroidKeyStoreProvider
import org.robolectric.Shadows.shadowOf

/**
 * The application as the tests run it: first what a device has before the app starts, its
 * AndroidKeyStore (the stand-in), the installed package's signing certificate and Firebase set up
 * by Firebase's init provider, which Robolectric does not run.
 */
class TestYashaApplication : YashaApplication() {
    override fun onCreate() {
        AndroidKeyStoreProvider.install()
        shadowOf(packageManager).getInternalMutablePackageInfo(packageName).signatures =
            arrayOf(Signature("test signing certificate".toByteArray()))
        FirebaseApp.initializeApp(this)
        super.onCreate()
    }
}
