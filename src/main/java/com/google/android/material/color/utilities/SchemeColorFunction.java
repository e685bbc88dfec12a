/*
 * Wraps the static, scheme-only functions of MaterialDynamicColors as Function objects. Each
 * object stores one index, and apply casts its argument to DynamicScheme and returns the result of
 * the function that index picks. Unlike DynamicColorFunction, no colors instance is held, so the
 * result depends only on the index and the scheme passed in. Indexes 0 to 28 have their own case,
 * and any other value goes to the default.
 */
package com.google.android.material.color.utilities;

import java.util.function.Function;

/**
 * A function over a {@link DynamicScheme} that dispatches by index to one of the static
 * {@link MaterialDynamicColors} scheme functions.
 */
public final class SchemeColorFunction implements Function {
    /**
     * Set once by the constructor, so the same object always calls the same static function. Two
     * objects with an equal index behave alike.
     */
    public final int index;

    public SchemeColorFunction(int index) {
        this.index = index;
    }

    /**
     * The cast is unchecked, so a non-DynamicScheme argument throws ClassCastException before any
     * function runs. Null is passed through to the chosen function.
     */
    @Override
    public final Object apply(Object o) {
        DynamicScheme dynamicScheme = (DynamicScheme) o;
        // Each case calls the schemeLambda method with the same number as the index; for example,
        // index 14 calls schemeLambda14.
        switch (index) {
            case 0:
                return MaterialDynamicColors.schemeLambda0(dynamicScheme);
            case 1:
                return MaterialDynamicColors.schemeLambda1(dynamicScheme);
            case 2:
                return MaterialDynamicColors.schemeLambda2(dynamicScheme);
            case 3:
                return MaterialDynamicColors.schemeLambda3(dynamicScheme);
            case 4:
                return MaterialDynamicColors.schemeLambda4(dynamicScheme);
            case 5:
                return MaterialDynamicColors.schemeLambda5(dynamicScheme);
            case 6:
                return MaterialDynamicColors.schemeLambda6(dynamicScheme);
            case 7:
                return MaterialDynamicColors.schemeLambda7(dynamicScheme);
            case 8:
                return MaterialDynamicColors.schemeLambda8(dynamicScheme);
            case 9:
                return MaterialDynamicColors.schemeLambda9(dynamicScheme);
            case 10:
                return MaterialDynamicColors.schemeLambda10(dynamicScheme);
            case 11:
                return MaterialDynamicColors.schemeLambda11(dynamicScheme);
            case 12:
                return MaterialDynamicColors.schemeLambda12(dynamicScheme);
            case 13:
                return MaterialDynamicColors.schemeLambda13(dynamicScheme);
            case 14:
                return MaterialDynamicColors.schemeLambda14(dynamicScheme);
            case 15:
                return MaterialDynamicColors.schemeLambda15(dynamicScheme);
            case 16:
                return MaterialDynamicColors.schemeLambda16(dynamicScheme);
            case 17:
                return MaterialDynamicColors.schemeLambda17(dynamicScheme);
            case 18:
                return MaterialDynamicColors.schemeLambda18(dynamicScheme);
            case 19:
                return MaterialDynamicColors.schemeLambda19(dynamicScheme);
            case 20:
                return MaterialDynamicColors.schemeLambda20(dynamicScheme);
            case 21:
                return MaterialDynamicColors.schemeLambda21(dynamicScheme);
            case 22:
                return MaterialDynamicColors.schemeLambda22(dynamicScheme);
            case 23:
                return MaterialDynamicColors.schemeLambda23(dynamicScheme);
            case 24:
                return MaterialDynamicColors.schemeLambda24(dynamicScheme);
            case 25:
                return MaterialDynamicColors.schemeLambda25(dynamicScheme);
            case 26:
                return MaterialDynamicColors.schemeLambda26(dynamicScheme);
            case 27:
                return MaterialDynamicColors.schemeLambda27(dynamicScheme);
            case 28:
                return MaterialDynamicColors.schemeLambda28(dynamicScheme);
            // Reached by any index above 28 or below 0, such as 29 or -5.
            default:
                return MaterialDynamicColors.schemeLambdaDefault(dynamicScheme);
        }
    }
}
