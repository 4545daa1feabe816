/*
 * Declares an empty class with no members or state.
 */
package ixlevia.ui.homei

class EmptyHolder
