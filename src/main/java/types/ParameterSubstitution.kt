package types

import descriptors.TypeParameter

class ParameterSubstitution(private val typeParameters: ArrayList<TypeConstructor>) : TypeSubstitution() {
  override fun get(from: TypeConstructor): ValueParameter? {
    // Only listed constructors are substituted, and any other one maps to null.
    if (typeParameters.contains(from)) {
      return (from.descriptor as TypeParameter).toParameter
    }
    return null
  }
}
