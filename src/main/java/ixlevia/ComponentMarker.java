/*
 * Interface with no methods; implementing it adds no behavior.
 */
package ixlevia;

public interface ComponentMarker {
}
