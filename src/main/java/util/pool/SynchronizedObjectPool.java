/*
 * Adds a private lock around BoundedPool, so acquire and release from different threads do not
 * interleave inside the pool.
 */
package util.pool;

import util.pool2.BoundedPool;

public final class SynchronizedObjectPool extends BoundedPool {
    public final Object lock;

    public SynchronizedObjectPool(int capacity) {
        // Mode 1: release also rejects an instance that is already pooled.
        super(capacity, 1);
        lock = new Object();
    }

    @Override
    public final boolean release(Object instance) {
        // A null instance fails here, before the lock is taken.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(instance, "instance");
        synchronized (lock) {
            return super.release(instance);
        }
    }

    @Override
    public final Object acquire() {
        synchronized (lock) {
            return super.acquire();
        }
    }
}
