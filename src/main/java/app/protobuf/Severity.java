package app.protobuf;

/**
 * The wire value comes from value, not ordinal(). Keep values distinct.
 */
public enum Severity implements kg.r_2 {
   WARNING(0),
   ERROR(1),
   HIDDEN(2);

   public final int value;

   Severity(int value) {
      this.value = value;
   }

   @Override
   public final int a() {
      return this.value;
   }
}
