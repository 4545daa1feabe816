/*
 * Key listener for a BaseDialogFragment's dialog. It consumes each BACK release and dismisses the
 * fragment only when the fragment's arguments allow cancelling.
 */
package ixlevia.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;

public final class DialogBackKeyListener implements DialogInterface.OnKeyListener {
    public final BaseDialogFragment fragment;

    public DialogBackKeyListener(BaseDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        BaseDialogFragment fragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(keyEvent, "event");
        // Acts only on BACK released; other keys and presses pass through.
        if (keyCode != KeyEvent.KEYCODE_BACK || keyEvent.getAction() != KeyEvent.ACTION_UP) {
            return false;
        }
        Bundle arguments = fragment.getArguments();
        // Dismisses only when arguments exist and their CANCEL_TAG flag is true. A missing key
        // defaults to true, so arguments without it still dismiss. Null arguments or a false flag
        // leave the dialog open, yet BACK is still consumed.
        if (arguments != null && arguments.getBoolean(fragment.getCANCEL_TAG(), true)) {
            fragment.dismissAllowingStateLoss();
            return true;
        }
        return true;
    }
}
