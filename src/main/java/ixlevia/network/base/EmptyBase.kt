package ixlevia.network.base

/**
 * Abstract marker with no members; nothing here extends it.
 */
abstract class EmptyBase
