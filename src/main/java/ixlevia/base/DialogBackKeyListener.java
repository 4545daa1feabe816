package ixlevia.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;

/**
 * Back-key handler for dialogs hosted by BaseDialogFragment.
 */
public final class DialogBackKeyListener implements DialogInterface.OnKeyListener {
    public final BaseDialogFragment fragment;

    public DialogBackKeyListener(BaseDialogFragment baseDialogFragment) {
        this.fragment = baseDialogFragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        int flag = BaseDialogFragment.NO_FLAG;
        BaseDialogFragment this$0 = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(keyEvent, "event");
        // Acts only on BACK (4) released (ACTION_UP, 1); other keys and presses pass through.
        if (i != 4 || keyEvent.getAction() != 1) {
            return false;
        }
        Bundle arguments = this$0.getArguments();
        // Missing arguments or a false cancel flag keep the dialog open, yet the back key is still
        // consumed.
        if (arguments != null && arguments.getBoolean(this$0.getCANCEL_TAG(), true)) {
            this$0.dismissAllowingStateLoss();
            return true;
        }
        return true;
    }
}
