package app.ui2;

import android.graphics.Color;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class ColorUtils {
   public static final Lazy DATE_FORMAT;

   /**
    * Scales RGB by 0.8 and keeps alpha, for example red 200 becomes 160.
    */
   public static final int darken(int color) {
      float factor = 0.8F;
      int alpha = Color.alpha(color);
      float max = 255.0F;
      int red = (int)Math.min(max, Color.red(color) * factor);
      int green = (int)Math.min(max, Color.green(color) * factor);
      return Color.argb(alpha, red, green, (int)Math.min(max, Color.blue(color) * factor));
   }

   // white text on dark colors, black on light or fully transparent ones
   public static final int getContrastColor(int color) {
      if (color != Color.TRANSPARENT) {
         double red = Color.red(color) * 0.299;
         double green = Color.green(color) * 0.587;
         // Weighted sum against 186. For example, pure red scores 76.2 and gets white.
         if (!(Color.blue(color) * 0.114 + green + red > 186)) {
            return Color.WHITE;
         }
      }

      return Color.BLACK;
   }

   static {
      DATE_FORMAT = LazyKt.lazy(LazyFactory.DATE_FORMAT);
   }
}
