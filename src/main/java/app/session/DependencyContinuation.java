/*
 * Continuation frame for DependencyResolver.resolve. Its fields hold state across suspension, and
 * invokeSuspend stores the resumed result and re-enters resolve with this same frame.
 */
package app.session;

import java.util.Iterator;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DependencyContinuation extends ContinuationImpl {
   public th.a_2 mutex;
   public Map mutexes;
   public Object current;
   public Object value;
   public int label;
   public Map dependencies;
   public Iterator iterator;
   public DependencyGraph tracker;
   public final DependencyResolver owner;

   public DependencyContinuation(DependencyResolver owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.value = result;
      // The sign bit is set on label to flag this frame as resumed before resolve reads it.
      this.label |= Integer.MIN_VALUE;
      return this.owner.resolve(this);
   }
}
