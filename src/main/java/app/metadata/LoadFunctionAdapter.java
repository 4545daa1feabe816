/*
 * Kotlin function reference to MemberDeserializer.loadFunction, shaped as a two-argument function.
 * getOwner, getName and getSignature supply the reflection metadata of the target. invoke casts
 * its two arguments to the deserializer and the protobuf function message and forwards the call.
 */
package app.metadata;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer;

public final class LoadFunctionAdapter extends FunctionReference implements Function2 {
   /**
    * The shared instance. Arity 2 matches the two arguments that invoke takes.
    */
   public static final LoadFunctionAdapter INSTANCE = new LoadFunctionAdapter(2);

   public LoadFunctionAdapter(int arity) {
      super(arity);
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinClass(MemberDeserializer.class);
   }

   @Override
   public final String getSignature() {
      return "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;";
   }

   @Override
   public final String getName() {
      return "loadFunction";
   }

   @Override
   public final Object invoke(Object deserializer, Object proto) {
      // Arguments of the wrong type make these casts throw ClassCastException.
      return ((MemberDeserializer)deserializer).loadFunction((ProtoBuf.Function)proto);
   }
}
