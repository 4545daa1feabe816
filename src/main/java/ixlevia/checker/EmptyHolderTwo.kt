/*
 * Declares an internal class that is empty, with no members or parameters.
 */
package ixlevia.checker

internal class EmptyHolderTwo
