/*
 * Zero-argument factory behind the Lazy fields. Kind 0 creates a scheduled thread pool, and any
 * other kind creates a short date format for the Italian locale. Each invoke call builds a new
 * object, so sharing comes only from the Lazy that wraps it.
 */
package app.ui2;

import java.text.DateFormat;
import java.util.Locale;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LazyFactory extends Lambda implements Function0 {
   public final int kind;
   public static final LazyFactory EXECUTOR = new LazyFactory(0);
   public static final LazyFactory DATE_FORMAT = new LazyFactory(1);

   public LazyFactory(int kind) {
      super(0);
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            // Two threads per available processor, so 8 on a four-core device.
            int threads = Runtime.getRuntime().availableProcessors() * 2;
            return Executors.newScheduledThreadPool(threads);
         default:
            return DateFormat.getDateInstance(DateFormat.SHORT, Locale.ITALIAN);
      }
   }
}
