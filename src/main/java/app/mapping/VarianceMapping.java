package app.mapping;

import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance;

public abstract class VarianceMapping {
    /**
     * Indexed by TypeVariance ordinal, with 1-based values. A slot left at 0 means its constant
     * was not mapped.
     */
    public static final int[] switchMap;

    static {
        int[] map = new int[TypeVariance.values().length];
        // each constant is touched so that a missing field is caught here
        try {
            map[TypeVariance.IN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[TypeVariance.OUT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[TypeVariance.INV.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        switchMap = map;
    }
}
