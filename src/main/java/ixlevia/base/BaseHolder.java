/*
 * Empty final class; it carries no fields, methods or behavior.
 */
package ixlevia.base;

public final class BaseHolder {

}
