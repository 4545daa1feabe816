/*
 * Pairs a coroutine Mutex with a SessionSubscriber that starts as null and may be assigned later.
 * Equality, hash code and string form cover both fields.
 */
package app.session;

import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.sessions.api.SessionSubscriber;
import kotlinx.coroutines.sync.Mutex;

public final class Dependency {
   public final Mutex mutex;
   /**
    * This field feeds equals and hashCode, so assigning it changes both results for this instance.
    */
   public SessionSubscriber subscriber;

   public Dependency(Mutex mutex) {
      this.mutex = mutex;
      this.subscriber = null;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof Dependency)) {
         return false;
      } else {
         Dependency other = (Dependency)o;
         if (!Intrinsics.areEqual(this.mutex, other.mutex)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.subscriber, other.subscriber);
         }
      }
   }

   @Override
   public final int hashCode() {
      int mutexHash = this.mutex.hashCode();
      int subscriberHash;
      if (this.subscriber == null) {
         subscriberHash = 0;
      } else {
         subscriberHash = this.subscriber.hashCode();
      }

      // Uses the usual 31-multiplier combination, where a null subscriber adds 0. For example, a
      // mutex hash of 5 and no subscriber give 155.
      return mutexHash * 31 + subscriberHash;
   }

   @Override
   public final String toString() {
      return "Dependency(mutex=" + this.mutex + ", subscriber=" + this.subscriber + ")";
   }
}
