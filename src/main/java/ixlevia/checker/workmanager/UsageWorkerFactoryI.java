package ixlevia.checker.workmanager;

/**
 * Worker factory contract with no extra members.
 */
public interface UsageWorkerFactoryI extends u1.b_2 {
}
