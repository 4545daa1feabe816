package app.protobuf;

/**
 * getNumber() gives the stored value, currently equal to each ordinal.
 */
public enum VersionKind implements kotlin.reflect.jvm.internal.impl.protobuf.Internal.EnumLite {
   LANGUAGE_VERSION(0),
   COMPILER_VERSION(1),
   API_VERSION(2);

   public final int value;

   VersionKind(int value) {
      this.value = value;
   }

   @Override
   public final int getNumber() {
      return this.value;
   }
}
