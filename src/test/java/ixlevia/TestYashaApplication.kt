package ixlevia

import android.content.Intent
import android.content.pm.Signature
import androidx.room.MultiInstanceInvalidationService
import com.google.firebase.FirebaseApp
import ixlevia.storage.sharedpreferences.PreferencesStorage
import keystore.AndroidKeyStoreProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The application as the tests run it: first what a device has before the app starts, its
 * AndroidKeyStore (the stand-in), the installed package's signing certificate, Room's invalidation
 * service answering the app's bind, and Firebase set up by Firebase's init provider, which
 * Robolectric does not run.
 */
class TestYashaApplication : YashaApplication() {
    override fun onCreate() {
        // Installed first, before anything in the app asks for the AndroidKeyStore.
        AndroidKeyStoreProvider.install()
        // Gives the installed package a signing certificate the app can read.
        shadowOf(packageManager).getInternalMutablePackageInfo(packageName).signatures =
            arrayOf(Signature("test signing certificate".toByteArray()))
        val invalidation = Intent(this, MultiInstanceInvalidationService::class.java)
        // A bind to the invalidation service gets that service's binder.
        shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(invalidation, invalidation.component,
            Robolectric.setupService(MultiInstanceInvalidationService::class.java).onBind(invalidation))
        // Set up before super.onCreate, where the app first uses Firebase.
        FirebaseApp.initializeApp(this)
        // A device starts each run with its own preferences and no connection state: the static storage
        // of the test before goes.
        PreferencesStorage.instance = null
        YashaApplication.viewModelState.value = null
        super.onCreate()
    }
}
