/*
 * Stands in for a KotlinType whose computation runs on first access through a LazyValue; every
 * type property forwards to that computed result.
 */
package types

import checker.KotlinTypeRefiner
import scopes.MemberScope
import storage.ComputationState
import storage.LazyValue
import storage.LockBasedStorageManager
import storage.StorageManager

class LazyWrappedType(
  val storageManager: StorageManager,
  private val computation: Function0<KotlinType>
) : KotlinType() {
  /**
   * The cast throws ClassCastException for any StorageManager that is not lock-based.
   */
  private val lazyValue = LazyValue(storageManager as LockBasedStorageManager, computation)

  val delegate: KotlinType get() = lazyValue()

  override val arguments: List<TypeProjection> get() = delegate.arguments

  override val constructor: TypeConstructor get() = delegate.constructor

  override val memberScope: MemberScope get() = delegate.memberScope

  override val isMarkedNullable: Boolean get() = delegate.isMarkedNullable

  override val annotations: AttributeBag get() = delegate.annotations

  /**
   * Refinement stays lazy: the new wrapper reads and refines this delegate only when it is first
   * accessed.
   */
  override fun refine(kotlinTypeRefiner: KotlinTypeRefiner): KotlinType =
    LazyWrappedType(storageManager) { kotlinTypeRefiner.refineType(delegate) }

  override fun unwrap(): UnwrappedType {
    var type = delegate

    // A delegate can itself be a lazy wrapper, so the loop peels off layers until a non-wrapper
    // type remains.
    while (type is LazyWrappedType) {
      type = type.delegate
    }
    return type as UnwrappedType
  }

  /**
   * Prints a placeholder while the value is not computed or is still computing, so that printing
   * does not force the computation.
   */
  fun describeDelegate(): String =
    if (lazyValue.state == ComputationState.NOT_COMPUTED || lazyValue.state == ComputationState.COMPUTING) "<Not computed yet>" else delegate.toString()

  override fun toString(): String = describeDelegate()
}
