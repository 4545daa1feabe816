/*
 * Layout-change listener that holds a BottomAppBar.Behavior and is called on each layout change of
 * the view it is attached to.
 */
package ui.appbar;

import android.view.View;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarLayoutListener implements android.view.View.OnLayoutChangeListener {
    public final BottomAppBar.Behavior behavior;

    public BottomAppBarLayoutListener(final BottomAppBar.Behavior behavior) {
        this.behavior = behavior;
    }
    @Override
    public void onLayoutChange(View child, int left, int top, int right, int bottom, int oldLeft,
                                  int oldTop, int oldRight, int oldBottom) {
        behavior.getClass();
        throw null;
    }
}
