package app.ui2;

import je.l_2;

public abstract class ExecutorHolder {
   public static final l_2 EXECUTOR;

   static {
      // Nothing calls the factory here, so no pool is created yet.
      LazyFactory factory = LazyFactory.EXECUTOR;
      EXECUTOR = new l_2(factory);
   }
}
