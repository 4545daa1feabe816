/*
 * Empty class with no members, constructor arguments or behaviour.
 */
package ixlevia.network.base

class EmptyHolderA {
}
