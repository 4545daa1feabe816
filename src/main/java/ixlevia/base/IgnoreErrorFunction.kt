package ixlevia.base

// constant error lambda
@PublishedApi
internal val ignoreErrorFunction: (Throwable) -> Unit = { }
