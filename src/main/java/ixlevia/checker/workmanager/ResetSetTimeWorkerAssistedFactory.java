package ixlevia.checker.workmanager;

/**
 * Worker factory contract with no extra members.
 */
public interface ResetSetTimeWorkerAssistedFactory extends androidx.hilt.work.WorkerAssistedFactory {
}
