/*
 * Click handler for a server list parent row. It first reports the row's model through the
 * adapter's parent-click callback, then reads the item's selected state. It rotates the row's
 * arrow over 300 ms between 360 and 270 degrees to match that state.
 */
package ixlevia.dialog;

import android.animation.ObjectAnimator;
import android.view.View;

import app.ui.binding.ItemServerBinding;

public final class DialogItemClickListener implements View.OnClickListener {
    public final ServerListAdapter owner;
    public final V2rayAdapterModel model;
    public final AdapterItem item;
    public final ItemServerBinding binding;

    public DialogItemClickListener(ServerListAdapter serverListAdapter, V2rayAdapterModel v2rayAdapterModel, AdapterItem.Parent parent, ItemServerBinding itemServerBinding) {
        this.owner = serverListAdapter;
        this.model = v2rayAdapterModel;
        this.item = parent;
        this.binding = itemServerBinding;
    }

    @Override
    public final void onClick(View view) {
        ServerListAdapter adapter = this.owner;
        V2rayAdapterModel model = this.model;
        AdapterItem item = this.item;
        ItemServerBinding rowBinding = this.binding;
        adapter.getOnParentClick().invoke(model);
        // Read after the callback, so it reflects any change the callback made. The cast cannot
        // fail because the constructor accepts only a Parent.
        boolean selected = ((AdapterItem.Parent) item).getSelected();
        View imageView = rowBinding.ivArrow;
        ObjectAnimator animator;
        if (selected) {
            // Returns when the arrow already sits at the target angle, so repeated clicks don't
            // replay the animation; for example, a selected item with rotation 270 exits here.
            if (imageView.getRotation() == 270.0f) {
                return;
            }
            // Starts from 360 explicitly, so an arrow left at any other angle snaps there before
            // turning to 270.
            animator = ObjectAnimator.ofFloat(imageView, "rotation", 360.0f, 270.0f);
        } else {
            if (imageView.getRotation() == 360.0f) {
                return;
            }
            animator = ObjectAnimator.ofFloat(imageView, "rotation", 270.0f, 360.0f);
        }
        animator.setDuration(300);
        animator.start();
    }
}
