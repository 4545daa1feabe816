/*
 * Value object wrapping one session id. Equality, hash code and string form all come from that id
 * alone.
 */
package app.session;

import kotlin.jvm.internal.Intrinsics;

public final class SessionDetails {
   public final String sessionId;

   public SessionDetails(String sessionId) {
      this.sessionId = sessionId;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof SessionDetails)) {
         return false;
      } else {
         SessionDetails other = (SessionDetails)o;
         return Intrinsics.areEqual(this.sessionId, other.sessionId);
      }
   }

   @Override
   public final int hashCode() {
      // Calls hashCode on sessionId directly, so a null id makes this throw NullPointerException.
      return this.sessionId.hashCode();
   }

   @Override
   public final String toString() {
      return "SessionDetails(sessionId=" + this.sessionId + ')';
   }
}
