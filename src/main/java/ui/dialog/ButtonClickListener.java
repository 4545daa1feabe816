/*
 * Handles a tap on a survey choice by sending the survey and the choice's stored position to the
 * survey dialog as an answer. The dialog is held through a weak reference, so the listener does
 * not keep it alive.
 */
package ui.dialog;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

import survey.Survey;

/**
 * The button click listener
 */
public final class ButtonClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        SurveyDialog surveyDialog = this.dialogRef.get();
        // If the dialog has already been collected, the click is ignored.
        if (surveyDialog != null) {
            // Both modes send the same survey and position with a null text answer, so the mode
            // does not change the outcome.
            switch (this.mode) {
                case 0:
                    surveyDialog.submitAnswer(
                            this.survey,
                            this.position,
                            null
                    );
                    break;
                default:
                    surveyDialog.submitAnswer(
                            this.survey,
                            this.position,
                            null
                    );
            }
        }
    }

    public final int mode;
    public final int position;
    public final View view;
    public final Object tag;
    public final WeakReference<SurveyDialog> dialogRef;
    public final Survey survey;

    public ButtonClickListener(int position,
                        @NonNull View view,
                        @Nullable Object tag,
                        @NonNull WeakReference<SurveyDialog> dialogRef,
                        @NonNull Survey survey,
                        int mode) {
        this.mode = mode;
        this.position = position;
        this.view = view;
        this.tag = tag;
        this.dialogRef = dialogRef;
        this.survey = survey;
    }
}
