package ixlevia.checker.workmanager;

/**
 * Worker factory contract for usage workers.
 */
public interface UsageWorkerFactory extends u1.b_2 {
}
