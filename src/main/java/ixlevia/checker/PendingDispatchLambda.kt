/*
 * Forwards a value to the wrapped observer only if it atomically flips the owner's pending flag
 * from true to false.
 */
package ixlevia.checker

import androidx.lifecycle.Observer

internal class PendingDispatchLambda<T>(
    private val owner: OnceLiveData<T>,
    private val observer: Observer<in T>
) : Function1<T, Unit>{

    override fun invoke(value: T) {
        if (owner.pending.compareAndSet(true, false)) {
            observer.onChanged(value)
        }
    }
}
