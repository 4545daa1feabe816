/*
 * Replaces every observer an owner has on a LiveData with the given one, using a fragment's view
 * lifecycle owner.
 */
package ixlevia.checker

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

fun <T> LifecycleOwner.observeOnce(liveData: LiveData<T>, observer: (T) -> Unit) {
    val owner = if(this is Fragment) this.viewLifecycleOwner else this
    liveData.removeObservers(owner)
    liveData.observe(owner, observer)
}
