package app.ui2;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class ExecutorHolder {
   public static final Lazy EXECUTOR;

   static {
      // Nothing calls the factory here, so no pool is created yet.
      LazyFactory factory = LazyFactory.EXECUTOR;
      EXECUTOR = LazyKt.lazy(factory);
   }
}
