/*
 * Declares an empty class with no members or behaviour.
 */
package ixlevia.ui.homei

class MainFragmentPlaceholder
