/*
 * Forwards each rating change to the weakly held survey dialog as a text answer, with no position.
 */
package ui.dialog;

import android.widget.RatingBar;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

import survey.Survey;

/**
 * Rating Bar anonymous listener
 */
public final class RatingBarListener implements RatingBar.OnRatingBarChangeListener {

    public final WeakReference<SurveyDialog> dialogRef;
    public final Survey survey;

    public RatingBarListener(@NonNull WeakReference<SurveyDialog> dialogRef, @NonNull Survey survey) {
        this.dialogRef = dialogRef;
        this.survey = survey;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        SurveyDialog surveyDialog = this.dialogRef.get();
        if (surveyDialog != null) {
            // String.valueOf keeps the float form, so a rating of 4 is sent as "4.0" and 3.5 as
            // "3.5".
            surveyDialog.submitAnswer(
                    this.survey,
                    null,
                    String.valueOf(rating)

            );
        }
    }
}
