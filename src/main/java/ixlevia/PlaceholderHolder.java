/*
 * Empty final class with no fields or methods to maintain.
 */
package ixlevia;

public final class PlaceholderHolder {
}
