/*
 * Submits a spinner choice to the weakly held survey dialog as a numeric answer, using the
 * selected item's id rather than its position.
 */
package ui.dialog;

import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

import survey.Survey;

public final class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {
    public final View view;
    public final WeakReference<SurveyDialog> dialogRef;
    public final Survey survey;

    public SpinnerSelectListener(@NonNull View view, @NonNull WeakReference<SurveyDialog> dialogRef, @NonNull Survey survey) {
        this.view = view;
        this.dialogRef = dialogRef;
        this.survey = survey;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // An id of 0 sends nothing. Other ids are narrowed to int for submitAnswer, which keeps
        // only the low 32 bits of any larger id.
        if (id != 0L) {
            SurveyDialog surveyDialog = this.dialogRef.get();
            if (surveyDialog != null) {
                surveyDialog.submitAnswer(
                        this.survey,
                        (int) id,
                        null
                );
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) { /* Nessun evento da gestire */ }
}
