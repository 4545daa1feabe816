/*
 * Declares a function-only annotation that carries one boolean value, isV.
 */
package app.network.annotation

@Target(AnnotationTarget.FUNCTION)
annotation class Version(val isV: Boolean)
