/*
 * Declares a marker annotation with no members, usable only on functions.
 */
package app.network.annotation

@Target(AnnotationTarget.FUNCTION)
annotation class Encrypted
