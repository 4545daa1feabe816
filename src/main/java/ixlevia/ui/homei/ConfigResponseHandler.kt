/*
 * Applies a parsed remote config to the activity. A null config, or one without android data, does
 * nothing. Otherwise the pending token job is cancelled, the lottie pre-animation is shown or
 * hidden, and the base URL is stored, followed by any stored redirect URL. The dialog part runs
 * only for the first config per activity and is guarded by hasShownDialog. It shows a blocking
 * message that closes the app, an optional notice, or an optional or forced update dialog, chosen
 * by comparing 23 with minVersion and latestVersion. The token refresh at the end also runs only
 * on that first pass, because later configs return at the guard. A private Context extension opens
 * the store URI in a new task.
 */
package ixlevia.ui.homei

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import app.v2ray.GetConfigRes
import dialogs.AlertDialogs
import senso.vpn.android.BuildConfig
import senso.vpn.android.R
import ixlevia.storage.sharedpreferences.BASE_URL_S

/** Handles the parsed config: pre-today animation, base URL and the update/maintenance dialog. */
class ConfigResponseHandler(private val activity: MainYashaActivity) : (GetConfigRes?) -> Unit {
    override fun invoke(config: GetConfigRes?) {
                if (config == null) {
                    return
                }
                // A config without android data ends the handler here: nothing is stored and no
                // dialog is shown.
                config.android?.let { data ->
                    if (activity.tokenJob != null) {
                        activity.tokenJob?.cancel()
                    }
                    // The token job is cancelled and dropped whenever android data arrives, before
                    // any dialog or token logic runs.
                    activity.tokenJob = null
                    if (data.isEnabled == true) {
                        // The animation shows only when isPreToday is true and preTodayCount is
                        // null or at most 0. For example, a count of 3 hides it, while a count of
                        // 0 with isPreToday true shows it. When isEnabled is not true, the view
                        // keeps its current visibility.
                        if (data.preTodayCount != null && data.preTodayCount!! > 0 || data.isPreToday != true) {
                            activity.binding.lottieView.visibility = View.GONE
                        } else {
                            activity.binding.lottieView.visibility = View.VISIBLE
                            // A null or empty animation string leaves the view's current animation
                            // in place.
                            if (data.preAnimation != null && data.preAnimation!!.length > 0) {
                                activity.binding.lottieView.setAnimationFromJson(data.preAnimation)
                            }
                        }
                    }
                    data.isDebug
                    data.isTestMode
                    // The base URL the requests read is stored, even when it is null.
                    activity.preferenceManager.putValue(activity.preferenceManager.encryptedPrefs, BASE_URL_S, data.baseUrl)
                    // A stored config's redirectUrl, when present, is passed to setBaseUrl after
                    // the new base URL has been put.
                    activity.preferenceManager.config?.let { storedConfig ->
                        if (storedConfig.redirectUrl != null) {
                            activity.preferenceManager.setBaseUrl(storedConfig.redirectUrl!!)
                        }
                    }
                    // Everything below runs once per activity instance. The flag is set before any
                    // dialog, so a second config returns here even if the first one showed
                    // nothing.
                    if (activity.hasShownDialog) {
                        return
                    }
                    activity.hasShownDialog = true
                    // The app-open ad comes once, with the first config that asks for it (the loader
                    // skips it when ads are off).
                    if (data.showAppOpenAd == true) {
                        activity.appOpenAdLoader?.loadAd(activity, activity.getString(R.string.interstitial_appopen_id))
                    }
                    // An isSilent value of exactly false means a blocking message that cannot be
                    // cancelled and whose only button calls finishAffinity. A null isSilent takes
                    // the else branch.
                    if (data.isSilent == false) {
                        AlertDialogs.create(activity).apply {
                            title(
                                activity.getString(R.string.app_name),
                                18,
                                ContextCompat.getColor(activity, R.color.black)
                            )
                            message(
                                data.message.toString(),
                                ContextCompat.getColor(activity, R.color.black)
                            )
                            icon(2)
                            prepare()
                            positiveButton(
                                activity.getString(R.string.global_ok),
                                closeDialog = true
                            ) {
                                activity.finishAffinity()
                            }
                            show()
                            setCancelable(false)
                        }
                    } else {
                        // In the non-blocking branch, a non-empty message becomes a cancellable
                        // notice, and the version check below runs after it either way.
                        if (data.message != null && data.message!!.length > 0) {
                            AlertDialogs.create(activity).apply {
                                title(
                                    activity.getString(R.string.app_name),
                                    18,
                                    ContextCompat.getColor(activity, R.color.black)
                                )
                                message(
                                    data.message.toString(),
                                    ContextCompat.getColor(activity, R.color.black)
                                )
                                icon(2)
                                prepare()
                                show()
                                positiveButton(activity.getString(R.string.global_ok), closeDialog = true)
                                setCancelable(true)
                            }
                        }
                        // With minVersion null or at most 23, the update is optional and is
                        // offered only when latestVersion exceeds 23. For example, minVersion 20
                        // with latestVersion 25 gives the optional dialog, and latestVersion 23
                        // gives none. A minVersion above 23, such as 24, takes the forced branch.
                        if (data.minVersion == null || 23 >= data.minVersion!!) {
                            if (data.latestVersion != null && 23 < data.latestVersion!!) {
                                AlertDialogs.create(activity).apply {
                                    title(
                                        activity.getString(R.string.global_update),
                                        18,
                                        ContextCompat.getColor(activity, R.color.black)
                                    )
                                    message(
                                        activity.getString(R.string.app_new_application_update_is_available),
                                        ContextCompat.getColor(activity, R.color.black)
                                    )
                                    icon(2)
                                    prepare()
                                    positiveButton(
                                        activity.getString(R.string.update),
                                        closeDialog = true
                                    ) {
                                        (activity as Context).applicationContext.openActivity(
                                            Uri.parse(
                                                "market://details?id=" + BuildConfig.APPLICATION_ID
                                            ),
                                            intent = null
                                        )
                                    }
                                    // Remind me later only closes the dialog and records nothing;
                                    // hasShownDialog keeps the dialog from returning for this
                                    // activity.
                                    negativeButton(activity.getString(R.string.remind_me_later), closeDialog = true) { }
                                }
                            }
                        } else {
                            // Forced update: the dialog cannot be dismissed
                            AlertDialogs.create(activity).apply {
                                title(
                                    activity.getString(R.string.global_update),
                                    18,
                                    ContextCompat.getColor(activity, R.color.black)
                                )
                                message(
                                    activity.getString(R.string.app_new_application_update_is_available),
                                    ContextCompat.getColor(activity, R.color.black)
                                )
                                icon(2)
                                prepare()
                                // Both buttons pass closeDialog false, so the dialog stays after
                                // the store or the website is opened.
                                positiveButton("Google", closeDialog = false) {
                                    (activity as Context).applicationContext.openActivity(
                                        Uri.parse(
                                            "market://details?id=" + BuildConfig.APPLICATION_ID
                                        ),
                                        intent = null
                                    )
                                }
                                negativeButton("Website", closeDialog = false) {
                                    activity.openWebsite()
                                }
                                setCancelable(false)
                            }
                        }
                    }
                    // A new token is requested when update checking is on and any one of these
                    // holds: no LAST_UPDATE_DATE yet, no token, a token containing "error" in any
                    // letter case, or at least the interval elapsed since LAST_UPDATE_DATE. The
                    // interval comes from the stored config, or 1800000 ms (30 minutes) without
                    // one; for example, a date 40 minutes old triggers a request.
                    if (data.hasUpdateCheck == true && (activity.preferenceManager.encryptedPrefs.getLong(
                            "LAST_UPDATE_DATE",
                            0L
                        ) == 0L || activity.preferenceManager.token == null || (activity.preferenceManager.token?.lowercase()?.contains("error") == true) || System.currentTimeMillis() - activity.preferenceManager.encryptedPrefs.getLong("LAST_UPDATE_DATE", 0L) >= (activity.preferenceManager.config?.updateIntervalMillis
                            ?: 1800000L))
                    ) {
                        activity.preferenceManager.setToken(null)
                        MainYashaActivity.requestToken(activity)
                    }
                }
    }
}

/** Opens uri with the app that shows it; a given intent is used for it instead of a new view intent. */
private fun Context.openActivity(uri: Uri, intent: Intent?) {
    // A given intent is reused with its data overwritten. FLAG_ACTIVITY_NEW_TASK is needed because
    // the callers pass the application context, which has no activity task to start into.
    val target = intent ?: Intent(Intent.ACTION_VIEW)
    target.data = uri
    startActivity(target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
