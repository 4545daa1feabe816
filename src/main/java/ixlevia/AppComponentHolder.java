/*
 * Final class with no fields or methods, so it carries no state.
 */
package ixlevia;

public final class AppComponentHolder {
}
