/*
 * One-argument function that updates a survey dialog around an API call, chosen by mode. Mode 0
 * swaps the title, subtitle and inputs for a progress view sized to the height they took up. Any
 * other mode takes the ApiResult, hides the progress view, then shows the returned survey on
 * success, or a connection-error toast and a null survey on failure. Both modes return Unit and do
 * nothing if the weakly held dialog is gone.
 */
package ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

import functions.Function1;

import lambdas.Lambda;

import result.ApiFailure;
import result.ApiResult;
import result.ApiSuccess;

import runtime.Unit;

import senso.vpn.android.R;

import survey.Survey;

/**
 * Lambda inner class to update the content of the dialog
 */
public final class DialogUpdateLambda extends Lambda implements Function1 {

    @Override
    public final Object invoke(Object o) {
        switch (this.mode) {
            case 0: {
                // Replaces the survey content with the progress view, keeping the content height
                SurveyDialog surveyDialog = this.dialogRef.get();
                if (surveyDialog != null) {
                    View progressView = surveyDialog.findCachedViewById(R.id.io_customerly__progress_view);
                    // Heights are read before the views below are hidden and emptied, while they
                    // still report their laid-out sizes.
                    ViewGroup.LayoutParams layoutParams = progressView.getLayoutParams();
                    int titleHeight = surveyDialog.findCachedViewById(R.id.io_customerly__title).getHeight();
                    int height = surveyDialog.findCachedViewById(R.id.io_customerly__subtitle).getHeight() + titleHeight;
                    // A title of 40 px, a subtitle of 30 px and inputs of 200 px give the progress
                    // view 270 px, so the dialog keeps its size while loading.
                    layoutParams.height = surveyDialog.findCachedViewById(R.id.io_customerly__input_layout).getHeight() + height;
                    surveyDialog.findCachedViewById(R.id.io_customerly__title).setVisibility(View.GONE);
                    surveyDialog.findCachedViewById(R.id.io_customerly__subtitle).setVisibility(View.GONE);
                    ((LinearLayout) surveyDialog.findCachedViewById(R.id.io_customerly__input_layout)).removeAllViews();
                    surveyDialog.findCachedViewById(R.id.io_customerly__progress_view).setVisibility(View.VISIBLE);
                }
                return Unit.INSTANCE;
            }
            default: {
                // The cast expects an ApiResult. A result that is neither success nor failure only
                // hides the progress view.
                ApiResult result = (ApiResult) o;
                SurveyDialog surveyDialog = this.dialogRef.get();
                if (surveyDialog != null) {
                    surveyDialog.findCachedViewById(R.id.io_customerly__progress_view).setVisibility(View.GONE);
                    if (result instanceof ApiSuccess) {
                        surveyDialog.displaySurvey((Survey) ((ApiSuccess) result).value, surveyDialog.getView());
                    } else if (result instanceof ApiFailure) {
                        // Either context may be null; in that case the toast is skipped, but the
                        // null survey is still displayed below.
                        Context activity = surveyDialog.getActivity();
                        if (activity != null) {
                            Context applicationContext = activity.getApplicationContext();
                            if (applicationContext != null) {
                                Toast.makeText(applicationContext, R.string.io_customerly__connection_error, Toast.LENGTH_SHORT)
                                        .show();
                            }
                        }
                        surveyDialog.displaySurvey(null, surveyDialog.getView());
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }

    public final int mode;
    public final WeakReference<SurveyDialog> dialogRef;

    public DialogUpdateLambda(int mode, @NonNull WeakReference<SurveyDialog> weakReference) {
        super(1);
        this.mode = mode;
        this.dialogRef = weakReference;
    }
}
