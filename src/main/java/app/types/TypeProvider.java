/*
 * Contract for any object that can supply a KotlinType through getType.
 */
package app.types;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public interface TypeProvider
{

    KotlinType getType();

}
