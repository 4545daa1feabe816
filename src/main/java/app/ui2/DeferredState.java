/*
 * Holds a value and an initialized flag, both starting empty, plus a provider fixed to
 * NoOpAction.INSTANCE.
 */
package app.ui2;

import ixlevia.ui.homei.NoOpAction;
import kotlin.jvm.functions.Function0;

public final class DeferredState {
   public Object value;
   public boolean initialized;
   public final Function0 provider;

   public DeferredState() {
      this.provider = NoOpAction.INSTANCE;
   }
}
