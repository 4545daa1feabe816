package ixlevia.checker.workmanager;

/**
 * Worker factory contract with no extra members.
 */
public interface UserUsageWorkerAssistedFactory extends androidx.hilt.work.WorkerAssistedFactory {
}
