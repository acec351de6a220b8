/*
 * Shared, stateless one-argument Kotlin function for callers that need a callback but have no use
 * for the value.
 */
package app.util;

import kotlin.Unit;

/**
 * Consumes a Number and ignores it, always returning Unit.
 */
public final class FloatToUnitFunction extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function1<Object, Unit> {

    public static final FloatToUnitFunction instance = new FloatToUnitFunction();

    public FloatToUnitFunction() {
        super(1);
    }

    /**
     * A non-Number argument fails the cast with ClassCastException, and null fails with
     * NullPointerException.
     */
    @Override
    public Unit invoke(Object p1) {
        ((Number) p1).floatValue();
        return Unit.INSTANCE;
    }
}
