/*
 * Keeps a confirm button in step with a seek bar for a numeric survey answer. On each change made
 * by the user, it stores the chosen value in the button's tag and shows it in the button's label.
 * The bar's progress counts from zero, so the survey's minimum is added to turn it into the
 * answer.
 */
package ui.dialog;

import android.widget.Button;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

import senso.vpn.android.R;

import survey.Survey;

/**
 * Anonymous listener for the {@link SeekBar}.
 */
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final WeakReference<Button> dialogRef;
    public final int offset;

    public SeekBarListener(@NonNull WeakReference<Button> dialogRef, @NonNull Survey survey) {
        this.dialogRef = dialogRef;
        this.offset = survey.min;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar,
                                  int progress,
                                  boolean fromUser) {
        if (fromUser) {
            Button button = this.dialogRef.get();
            if (button != null) {
                // With a survey minimum of 1 and progress 4, the tag and the label both get 5.
                button.setTag(seekBar.getProgress() + this.offset);
                button.setText(
                        seekBar.getContext()
                                .getString(
                                        R.string.io_customerly__confirm_x,
                                        progress + this.offset
                                )
                );
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) { }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) { }
}
