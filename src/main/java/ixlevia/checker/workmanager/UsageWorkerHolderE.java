/*
 * Final class with no members, so it carries no behavior.
 */
package ixlevia.checker.workmanager;

public final class UsageWorkerHolderE {
}
