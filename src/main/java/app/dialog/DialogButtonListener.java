/*
 * Click listener for an AlertDialog button. It runs the stored callback, if there is one, and then
 * dismisses the dialog when dismissOnClick is set.
 */
package app.dialog;

import android.app.AlertDialog;
import android.view.View;

import kotlin.jvm.functions.Function0;

public final class DialogButtonListener implements View.OnClickListener {
   public final int kind;
   public final Function0 callback;
   public final boolean dismissOnClick;
   public final AlertDialog dialog;

   public DialogButtonListener(Function0 callback, boolean dismissOnClick, AlertDialog dialog, int kind) {
      this.kind = kind;
      this.callback = callback;
      this.dismissOnClick = dismissOnClick;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      Function0 action;
      // Kind 0 and every other kind take the same steps. A null callback is skipped, and the
      // dialog is still dismissed when dismissOnClick is true.
      switch (this.kind) {
         case 0:
            // negative button
            action = this.callback;
            if (action != null) {
               action.invoke();
            }

            if (this.dismissOnClick) {
               this.dialog.dismiss();
            }
            break;
         default:
            // positive button
            action = this.callback;
            if (action != null) {
               action.invoke();
            }

            if (this.dismissOnClick) {
               this.dialog.dismiss();
            }
      }

   }
}
