package app.ui;

import android.app.Dialog;
import android.os.Bundle;

import h.m0_2;

/**
 * Dialog fragment whose dialog is always a SheetDialog built from the fragment's context and
 * theme.
 */
public class SheetDialogFragment extends m0_2 {
    public static final int DEFAULT_MODE = 0;
    @Override

    public final void dismiss() {
        Dialog dialog = this.getDialog();
        if (dialog instanceof SheetDialog) {
            SheetDialog sheetDialog = (SheetDialog) dialog;
            // The behavior is created lazily, so it is ensured before its hideable flag is read.
            if (sheetDialog.behavior == null) {
                sheetDialog.ensureBehavior();
            }
            boolean hideable = sheetDialog.behavior.hideable;
        }
        // Dismissal always reaches the superclass, whether or not the dialog is a SheetDialog.
        super.dismiss();
    }

    @Override
    public final void dismissAllowingStateLoss() {
        Dialog dialog = this.getDialog();
        if (dialog instanceof SheetDialog) {
            SheetDialog sheetDialog = (SheetDialog) dialog;
            if (sheetDialog.behavior == null) {
                sheetDialog.ensureBehavior();
            }
            boolean hideable = sheetDialog.behavior.hideable;
        }
        super.dismissAllowingStateLoss();
    }

    // Skips this class's dismiss override.
    public final void dismissDirectly() {
        super.dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // getTheme() is passed through so the sheet uses the theme the fragment was styled with.
        return new SheetDialog(this.getContext(), this.getTheme());
    }
}
