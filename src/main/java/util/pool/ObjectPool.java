/*
 * Contract for pools: acquire hands out an instance, and release reports whether it was taken
 * back.
 */
package util.pool;

public interface ObjectPool {
    Object acquire();

    boolean release(Object element);
}
