/*
 * A marker with no members of its own, extending KotlinTypeMarker; TypeOperations reads it through
 * firstDefaultType, secondDefaultType and boundOf.
 */
package app.collect;

import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker;

public interface CompositeTypeMarker
extends KotlinTypeMarker {
}
