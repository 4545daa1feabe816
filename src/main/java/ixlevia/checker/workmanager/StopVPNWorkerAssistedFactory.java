/*
 * Worker factory interface over WorkerAssistedFactory that adds no members.
 */
package ixlevia.checker.workmanager;

public interface StopVPNWorkerAssistedFactory extends androidx.hilt.work.WorkerAssistedFactory {
}
