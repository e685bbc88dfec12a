package com.google.android.material.color.utilities;

import java.util.function.Function;

/**
 * A function over a {@link DynamicScheme} that dispatches by index to one of two static
 * {@link MaterialDynamicColors} scheme functions.
 */
public final class TonalColorFunction implements Function {
    /**
     * Only 0 has its own branch; every other value, negative ones included, selects the default
     * function.
     */
    public final int index;

    public TonalColorFunction(int index) {
        this.index = index;
    }

    @Override
    public final Object apply(Object o) {
        DynamicScheme dynamicScheme = (DynamicScheme) o;
        switch (index) {
            case 0:
                return MaterialDynamicColors.tonalSchemeLambda0(dynamicScheme);
            default:
                return MaterialDynamicColors.tonalSchemeLambdaDefault(dynamicScheme);
        }
    }
}
