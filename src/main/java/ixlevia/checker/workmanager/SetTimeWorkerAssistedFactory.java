/*
 * Extends Hilt's WorkerAssistedFactory and declares nothing beyond its create.
 */
package ixlevia.checker.workmanager;

public interface SetTimeWorkerAssistedFactory extends androidx.hilt.work.WorkerAssistedFactory {
}
