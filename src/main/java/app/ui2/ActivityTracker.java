/*
 * Lifecycle callbacks that track the resumed activity and the application context of the last
 * paused one, both held by weak references. A pause schedules pauseRunnable on the main-looper
 * handler after 500 ms, and a resume cancels it. A resume also runs any AppState.resumeCallback
 * 500 ms later. Destroying an activity clears it as current and dismisses MessageDisplayer's popup
 * when that popup's content view belongs to the activity.
 */
package app.ui2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.lang.ref.WeakReference;

import app.dispatch.DispatchTask;
import common.ContextUtils;
import app.json.AppState;
import kotlin.jvm.internal.Intrinsics;
import ui.popup.AlertPopup;
import ui.popup.MessageDisplayer;
import tasks.SwitchTask;
import views.ViewUtils;

public abstract class ActivityTracker implements Application.ActivityLifecycleCallbacks {
   public WeakReference currentActivity;
   public WeakReference lastContext;
   public boolean isForeground;
   /**
    * Runs 500 ms after a pause unless a later resume removes it first.
    */
   public final SwitchTask pauseRunnable = new SwitchTask(5, this);
   // One handler posts and removes the pause task; a removal through another handler misses it.
   public final Handler handler = new Handler(Looper.getMainLooper());

   public final Activity getCurrentActivity() {
      WeakReference reference = this.currentActivity;
      return reference != null ? (Activity)reference.get() : null;
   }

   @Override
   public final void onActivityCreated(Activity activity, Bundle bundle) {
   }

   @Override
   public final void onActivityDestroyed(Activity activity) {
      WeakReference reference = this.currentActivity;
      AlertPopup ownedPopup = null;
      // Clears currentActivity only when the destroyed activity is the stored one, so a newer
      // resumed activity is left in place.
      if (Intrinsics.areEqual(reference != null ? (Activity)reference.get() : null, activity)) {
         this.currentActivity = null;
      }

      AlertPopup popup = MessageDisplayer.popup;
      if (popup != null) {
         View contentView = popup.getContentView();
         // Compares by identity the activity found from the popup's content view with the
         // destroyed one.
         if (ViewUtils.getActivity(contentView) == activity) {
            ownedPopup = popup;
         }

         // close the popup that belongs to the destroyed activity; failures are ignored
         if (ownedPopup != null) {
            try {
               ownedPopup.dismiss();
            } catch (Exception e) {
            }
         }
      }

   }

   @Override
   public final void onActivityPaused(Activity activity) {
      this.lastContext = ContextUtils.toWeakReference(activity.getApplicationContext());
      Handler handler = this.handler;
      SwitchTask task = this.pauseRunnable;
      // Removing first keeps at most one pause task pending, so repeated pauses restart the 500 ms
      // delay instead of queuing several tasks.
      handler.removeCallbacks(task);
      handler.postDelayed(task, 500L);
   }

   @Override
   public final void onActivityResumed(Activity activity) {
      this.currentActivity = ContextUtils.toWeakReference(activity);
      // The paused activity's context is dropped once an activity resumes.
      this.lastContext = null;
      boolean becameForeground = !this.isForeground;
      this.isForeground = true;
      // A resume within 500 ms of a pause cancels the pending pause task.
      this.handler.removeCallbacks(this.pauseRunnable);
      if (becameForeground) {
         AppState.Companion.getClass();
      }

      AppState.Companion.getClass();
      ve.c_2 callback = AppState.resumeCallback;
      if (callback != null) {
         // Posted through a new main-looper Handler, so the removeCallbacks calls on handler do
         // not cancel it.
         new Handler(Looper.getMainLooper()).postDelayed(new DispatchTask(3, callback, activity), 500L);
      }

   }

   @Override
   public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
   }

   @Override
   public final void onActivityStarted(Activity activity) {
   }

   @Override
   public final void onActivityStopped(Activity activity) {
   }
}
