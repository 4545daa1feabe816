/*
 * Subtype of TypeProvider that declares no members of its own.
 */
package app.types;

public interface TypedDescriptor extends TypeProvider
{
}
