/*
 * Holds the Lazy that builds LazyFactory's scheduled executor the first time its value is
 * requested.
 */
package app.ui2;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class ExecutorHolder {
   public static final Lazy EXECUTOR;

   static {
      EXECUTOR = LazyKt.lazy(LazyFactory.EXECUTOR);
   }
}
