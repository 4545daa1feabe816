/*
 * Dialog fragment whose dialog is a BottomSheetDialog built with the fragment's context and theme.
 * Both dismiss overrides read the sheet behavior's hideable flag before delegating to the
 * superclass.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class SheetDialogFragment extends AppCompatDialogFragment {
    public static final int DEFAULT_MODE = 0;
    @Override

    public final void dismiss() {
        Dialog dialog = this.getDialog();
        if (dialog instanceof BottomSheetDialog) {
            BottomSheetDialog sheetDialog = (BottomSheetDialog) dialog;
            if (sheetDialog.getBehavior() == null) {
                sheetDialog.getBehavior();
            }
            boolean hideable = sheetDialog.getBehavior().isHideable();
        }
        super.dismiss();
    }

    @Override
    public final void dismissAllowingStateLoss() {
        Dialog dialog = this.getDialog();
        if (dialog instanceof BottomSheetDialog) {
            BottomSheetDialog sheetDialog = (BottomSheetDialog) dialog;
            if (sheetDialog.getBehavior() == null) {
                sheetDialog.getBehavior();
            }
            boolean hideable = sheetDialog.getBehavior().isHideable();
        }
        super.dismissAllowingStateLoss();
    }

    // Skips this class's dismiss override.
    public final void dismissDirectly() {
        // This still runs AppCompatDialogFragment's dismiss logic; only the bottom-sheet behavior
        // lookup is bypassed.
        super.dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // The framework calls this when the dialog is first needed. Before then, getDialog returns
        // null and the dismiss methods go straight to the superclass.
        return new BottomSheetDialog(this.getContext(), this.getTheme());
    }
}
