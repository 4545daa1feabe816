/*
 * Worker factory type extending Hilt's WorkerAssistedFactory with no added methods.
 */
package ixlevia.checker.workmanager;

public interface AddLogWorkerAssistedFactory extends androidx.hilt.work.WorkerAssistedFactory {
}
