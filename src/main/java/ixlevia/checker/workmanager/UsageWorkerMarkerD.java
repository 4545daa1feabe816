/*
 * Empty interface; implementing it adds no methods or behavior.
 */
package ixlevia.checker.workmanager;

public interface UsageWorkerMarkerD {
}
