/*
 * Declares a bare class with no members, fields or methods.
 */
package ixlevia.checker

class EmptyMarker
