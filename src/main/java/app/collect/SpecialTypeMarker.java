/*
 * A member-less SimpleTypeMarker subtype, which TypeOperations produces through specialTypeOf.
 */
package app.collect;

import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker;

public interface SpecialTypeMarker
extends SimpleTypeMarker {
}
