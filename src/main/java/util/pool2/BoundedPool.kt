/*
 * Keeps up to a fixed number of released objects in an array used as a stack, so acquire returns
 * the most recently released one. Mode 0 accepts any instance while space remains; other modes
 * first scan for the same reference and throw if found.
 */
package util.pool2

import util.pool.ObjectPool

// Mode 0 is a plain pool; any other mode also rejects an instance that is already pooled.
open class BoundedPool(size: Int, val mode: Int) : ObjectPool {

    val items: Array<Any?>
    var size: Int = 0

    /**
     * Both modes reject a size of zero or less, so items always has at least one slot.
     */
    init {
        if (this.mode != 0) {
            if (size <= 0) {
                throw IllegalArgumentException("The max pool size must be > 0")
            } else {
                this.items = arrayOfNulls(size)
            }
        } else if (size <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        } else {
            this.items = arrayOfNulls(size)
        }
    }

    override fun release(instance: Any): Boolean {
        var released = false
        if (this.mode != 0) {
            var alreadyInPool = false
            for (i in 0 until this.size) {
                if (this.items[i] === instance) {
                    alreadyInPool = true
                    break
                }
            }
            if (alreadyInPool) {
                throw IllegalStateException("Already in the pool!")
            } else if (this.size < this.items.size) {
                items[this.size] = instance
                this.size++
                released = true
            }
        } else if (this.size < this.items.size) {
            items[this.size] = instance
            size++
            released = true
        }
        return released
    }

    override fun acquire(): Any? {
        var instance: Any? = null
        if (this.size > 0) {
            this.size--
            instance = this.items[this.size]
            // Clearing the slot stops the pool holding a reference to an object it handed out; an
            // empty pool returns null.
            this.items[this.size] = null
        }
        return instance
    }
}
