/*
 * A raw ArrayList that serves as a Kotlin type-argument list; lookups and removal by object skip
 * the search whenever the argument is not a TypeArgumentMarker.
 */
package app.collect;

import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentListMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentMarker;

import java.util.ArrayList;

public final class ArgumentList extends ArrayList implements TypeArgumentListMarker {
    /**
     * The capacity only presizes the backing array, so the list still starts empty.
     */
    public ArgumentList(int capacity) {
        super(capacity);
    }

    /**
     * Adding is not restricted, so an element that is not a TypeArgumentMarker can be stored but
     * is never found or removed by these overrides. Null is not an instance of any type, so a
     * stored null is also reported absent.
     */
    @Override
    public final boolean contains(Object object) {
        // Objects that are not TypeArgumentMarker are reported absent without calling equals on the
        // elements.
        if (object instanceof TypeArgumentMarker) {
            return super.contains(object);
        }
        return false;
    }

    @Override
    public final int indexOf(Object object) {
        if (object instanceof TypeArgumentMarker) {
            return super.indexOf(object);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object object) {
        if (object instanceof TypeArgumentMarker) {
            return super.lastIndexOf(object);
        }
        return -1;
    }

    @Override
    public final boolean remove(Object object) {
        if (object instanceof TypeArgumentMarker) {
            // Non-TypeArgumentMarker arguments never remove anything and return false.
            return super.remove(object);
        }
        return false;
    }
}
