/*
 * Holds seven views of a bottom-sheet layout for data binding: an update button, connect options,
 * a server list, version text, a divider, a header card and the root LinearLayout. The constructor
 * gives the root to ViewDataBinding with zero observed local fields and stores each view as
 * passed, so a subclass decides which mapped view fills each field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class BottomSheetCountryBinding extends androidx.databinding.ViewDataBinding {
   public final MaterialButton updateButton;
   public final ConstraintLayout connectOptionLayout;
   public final RecyclerView serverList;
   public final TextView versionText;
   public final View divider;
   public final MaterialCardView countryCard;
   public final LinearLayout rootBottomSheet;

   public BottomSheetCountryBinding(Object _dataBindingComponent, View _root, MaterialButton updateButton, ConstraintLayout connectOptionLayout, RecyclerView serverList, TextView versionText, View divider, MaterialCardView countryCard, LinearLayout rootBottomSheet) {
      super(_dataBindingComponent, _root, 0);
      this.updateButton = updateButton;
      this.connectOptionLayout = connectOptionLayout;
      this.serverList = serverList;
      this.versionText = versionText;
      this.divider = divider;
      this.countryCard = countryCard;
      this.rootBottomSheet = rootBottomSheet;
   }

   // The sheet's header card is also called its toggle.
   public MaterialCardView getCountryToggle() {
      // This getter and the countryCard field reach the same card view.
      return countryCard;
   }
}
