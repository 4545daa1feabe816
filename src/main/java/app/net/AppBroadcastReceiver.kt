/*
 * Declares a BroadcastReceiver whose onReceive handles every broadcast by throwing a
 * NullPointerException.
 */
package app.net

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class AppBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        throw NullPointerException()
    }
}
