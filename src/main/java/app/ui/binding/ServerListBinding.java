package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of the server list layout; the binding is created with index 0.
 */
public abstract class ServerListBinding extends androidx.databinding.e_2 {
   public final MaterialButton updateButton;
   public final ConstraintLayout connectOptionLayout;
   public final RecyclerView serverList;
   public final TextView versionText;
   public final View divider;

   public ServerListBinding(Object _dataBindingComponent, View _root, MaterialButton updateButton, ConstraintLayout connectOptionLayout, RecyclerView serverList, TextView versionText, View divider) {
      super(0, _root, _dataBindingComponent);
      this.updateButton = updateButton;
      this.connectOptionLayout = connectOptionLayout;
      this.serverList = serverList;
      this.versionText = versionText;
      this.divider = divider;
   }

}
