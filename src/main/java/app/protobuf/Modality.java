package app.protobuf;

/**
 * a() returns the explicit value, so reordering constants does not change it.
 */
public enum Modality implements kg.r_2 {
   FINAL(0),
   OPEN(1),
   ABSTRACT(2),
   SEALED(3);

   public final int value;

   Modality(int value) {
      this.value = value;
   }

   @Override
   public final int a() {
      return this.value;
   }
}
