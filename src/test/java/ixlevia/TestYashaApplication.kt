package ixlevia

import com.google.firebase.FirebaseApp
import keystore.AndroidKeyStoreProvider

/**
 * The application as the tests run it: first what a device has before the app starts, its
 * AndroidKeyStore (the stand-in) and Firebase set up by Firebase's init provider, which Robolectric
 * does not run.
 */
class TestYashaApplication : YashaApplication() {
    override fun onCreate() {
        AndroidKeyStoreProvider.install()
        FirebaseApp.initializeApp(this)
        super.onCreate()
    }
}
