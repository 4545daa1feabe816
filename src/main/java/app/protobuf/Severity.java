/*
 * Three severity levels with explicit numbers 0, 1 and 2, which getNumber returns from the stored
 * value rather than from the ordinal.
 */
package app.protobuf;

public enum Severity implements kotlin.reflect.jvm.internal.impl.protobuf.Internal.EnumLite {
   WARNING(0),
   ERROR(1),
   HIDDEN(2);

   public final int value;

   Severity(int value) {
      this.value = value;
   }

   @Override
   public final int getNumber() {
      return this.value;
   }
}
