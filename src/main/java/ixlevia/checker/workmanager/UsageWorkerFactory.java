package ixlevia.checker.workmanager;

/**
 * Worker factory contract for usage workers.
 */
public interface UsageWorkerFactory extends androidx.hilt.work.WorkerAssistedFactory {
}
