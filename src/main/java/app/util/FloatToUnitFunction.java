package app.util;

import s8.g_2;

/**
 * Consumes a Number and ignores it, always returning the shared g_2.a.
 */
public final class FloatToUnitFunction extends d9.k_2 implements c9.l_2 {

    public static final FloatToUnitFunction instance = new FloatToUnitFunction();

    public FloatToUnitFunction() {
        super(1);
    }

    @Override
    public Object d(Object p1) {
        ((Number) p1).floatValue();
        return g_2.a;
    }
}
