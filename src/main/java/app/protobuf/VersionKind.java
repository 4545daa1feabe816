package app.protobuf;

/**
 * a() gives the stored value, currently equal to each ordinal.
 */
public enum VersionKind implements kg.r_2 {
   LANGUAGE_VERSION(0),
   COMPILER_VERSION(1),
   API_VERSION(2);

   public final int value;

   VersionKind(int value) {
      this.value = value;
   }

   @Override
   public final int a() {
      return this.value;
   }
}
