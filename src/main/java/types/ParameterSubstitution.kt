package types

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeUtils

/**
 * Replaces only the listed type constructors, each with a star projection of its type parameter;
 * any other constructor yields null.
 */
class ParameterSubstitution(private val typeParameters: ArrayList<TypeConstructor>) : TypeConstructorSubstitution() {
  override fun get(from: TypeConstructor): TypeProjection? {
    if (typeParameters.contains(from)) {
      // The cast assumes that every listed constructor declares a type parameter.
      return TypeUtils.makeStarProjection(from.declarationDescriptor as TypeParameterDescriptor)
    }
    return null
  }
}
