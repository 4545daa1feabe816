package app.collect;

import types.ValueParameter;

import java.util.ArrayList;

/**
 * capacity is only the initial size, and the list still grows past it.
 */
public final class BoundedList extends ArrayList implements ArgumentListMarker {
    public BoundedList(int capacity) {
        super(capacity);
    }

    @Override
    public final boolean contains(Object object) {
        // Objects that are not ValueParameter are reported absent without calling equals on the
        // elements.
        if (object instanceof ValueParameter) {
            return super.contains((ValueParameter)object);
        }
        return false;
    }

    @Override
    public final int indexOf(Object object) {
        if (object instanceof ValueParameter) {
            return super.indexOf((ValueParameter)object);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object object) {
        if (object instanceof ValueParameter) {
            return super.lastIndexOf((ValueParameter)object);
        }
        return -1;
    }

    @Override
    public final boolean remove(Object object) {
        if (object instanceof ValueParameter) {
            // Non-ValueParameter arguments never remove anything and return false.
            return super.remove((ValueParameter)object);
        }
        return false;
    }
}
