/*
 * When invoked, stores true under IS_SHOW_FEEDBACK in the activity's shared preferences.
 */
package ixlevia.ui.homei

import kotlin.jvm.internal.Lambda

internal class FeedbackFlagAction(private val activity: MainYashaActivity) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val storage = activity.preferenceManager
        storage.putValue(storage.sharedPreferences, "IS_SHOW_FEEDBACK", true)
    }
}
