package ixlevia.network.base

/**
 * Abstract marker with no members; the request bodies extend it.
 */
abstract class EmptyBase
