/*
 * Wraps each observer so that a value set through setValue reaches it at most once: setValue
 * raises the shared pending flag, and the first observer callback to clear it gets the value while
 * the rest skip it.
 */
package ixlevia.checker

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.FunctionAdapter

// Delivers each set value to observers only once
class OnceLiveData<T> : MutableLiveData<T>() {
    /**
     * Shared by all observers of this instance, so with two observers only one receives each
     * value.
     */
    val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, OnceObserverWrapper(PendingDispatchLambda<T>(this, observer)))
    }

    public override fun setValue(value: T) {
        pending.set(true)
        super.setValue(value)
    }

    private class OnceObserverWrapper<T>(private val function: Function1<T, Unit>) :
        Observer<T>,
        FunctionAdapter {
        override fun onChanged(value: T) = function.invoke(value)

        override fun equals(other: Any?): Boolean {
            if (other is Observer<*> && other is FunctionAdapter) {
                return function == other.getFunctionDelegate()
            }

            return false
        }

        override fun hashCode() = function.hashCode()

        override fun getFunctionDelegate() = function
    }
}
