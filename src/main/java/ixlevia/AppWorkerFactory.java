/*
 * Adds no methods to Hilt's WorkerAssistedFactory, so implementers supply only its create method.
 */
package ixlevia;

public interface AppWorkerFactory extends androidx.hilt.work.WorkerAssistedFactory {}
