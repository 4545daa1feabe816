/*
 * Shared click listener that opens a survey link carrying a campaign value, in the activity that
 * hosts the clicked view, and does nothing when no activity is found.
 */
package ui.dialog;

import android.app.Activity;
import android.view.View;

import app.json.AppState;
import app.ui2.DeferredState;

import util.ViewUtils;

public final class SurveyLinkClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        Activity activity = ViewUtils.findActivity(v);
        if (activity != null) {
            // Lazily initialized campaign value
            DeferredState campaignState = AppState.surveyCampaign;
            Object campaign = campaignState.value;
            // On the first click the initializer runs only if no value was stored. The flag is set
            // either way, so later clicks reuse whatever value is held, even null.
            if (!campaignState.initialized) {
                campaignState.initialized = true;
                if (campaign == null) {
                    campaign = campaignState.initializer.invoke();
                    campaignState.value = campaign;
                }
            }
            ViewUtils.openUrl(
                    activity,
                    "http://www.customerly.io/go/survey?utm_source=sdk&utm_medium=widget&utm_campaign=" + (String) campaign,
                    false
            );
        }
    }

    public static final SurveyLinkClickListener INSTANCE = new SurveyLinkClickListener();

    public SurveyLinkClickListener() {}
}
