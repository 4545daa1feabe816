package app.metadata;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.reflect.KDeclarationContainer;

public final class LoadFunctionAdapter extends FunctionReference implements Function2 {
   public static final LoadFunctionAdapter INSTANCE = new LoadFunctionAdapter(2);

   public LoadFunctionAdapter(int arity) {
      super(arity);
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return we.x_2.a.b(wg.y_2.class);
   }

   @Override
   public final String getSignature() {
      // JVM descriptor with one ProtoBuf$Function parameter, returning SimpleFunctionDescriptor.
      // It must match getName and invoke's argument order.
      return "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;";
   }

   @Override
   public final String getName() {
      return "loadFunction";
   }

   @Override
   public final Object invoke(Object p0, Object p1) {
      // Other argument types fail with ClassCastException.
      wg.y_2 loader = (wg.y_2)p0;
      eg.y_2 function = (eg.y_2)p1;
      return loader.e(function);
   }
}
