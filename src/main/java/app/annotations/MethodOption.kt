package app.annotations

/**
 * Only functions may carry this annotation; it holds one flag, isV.
 */
@Target(AnnotationTarget.FUNCTION)
annotation class MethodOption(val isV: Boolean)
