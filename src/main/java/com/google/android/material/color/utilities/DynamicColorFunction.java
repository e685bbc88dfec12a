/*
 * Adapts a MaterialDynamicColors instance to the Function interface. Each object holds an index
 * and the colors instance, and apply turns a DynamicScheme into whatever the selected
 * MaterialDynamicColors method returns. The index is fixed at construction, so one object always
 * routes to the same target. Indexes 0 to 26 each have a case, and every other value, negative
 * ones included, falls to the default.
 */
package com.google.android.material.color.utilities;

import java.util.function.Function;

/**
 * A function over a {@link DynamicScheme} that dispatches by index to one of the
 * {@link MaterialDynamicColors} functions bound to a colors instance.
 */
public final class DynamicColorFunction implements Function {
    /**
     * Chooses the branch in apply and is read on every call. It never changes after the
     * constructor sets it.
     */
    public final int index;
    /**
     * Instance given to every target, either as the receiver of highestSurface or as the first
     * argument of the static functions.
     */
    public final MaterialDynamicColors colors;

    public DynamicColorFunction(MaterialDynamicColors colors, int index) {
        this.index = index;
        this.colors = colors;
    }

    /**
     * Takes a raw Object because Function is used without type arguments. An argument that is not
     * a DynamicScheme makes the cast throw ClassCastException, while null passes the cast
     * unchanged.
     */
    @Override
    public final Object apply(Object o) {
        DynamicScheme scheme = (DynamicScheme) o;
        switch (index) {
            case 0:
                return MaterialDynamicColors.colorSchemeLambda0(colors, scheme);
            // Indexes 1, 3, 7, 11, 13, 15 and 19 all call highestSurface on the held instance
            // rather than a static function.
            case 1:
                return colors.highestSurface(scheme);
            case 2:
                return MaterialDynamicColors.colorSchemeLambda2(colors, scheme);
            case 3:
                return colors.highestSurface(scheme);
            case 4:
                return MaterialDynamicColors.colorSchemeLambda4(colors, scheme);
            case 5:
                return MaterialDynamicColors.colorSchemeLambda5(colors, scheme);
            case 6:
                return MaterialDynamicColors.colorSchemeLambda6(colors, scheme);
            case 7:
                return colors.highestSurface(scheme);
            case 8:
                return MaterialDynamicColors.colorSchemeLambda8(colors, scheme);
            case 9:
                return MaterialDynamicColors.colorSchemeLambda9(colors, scheme);
            case 10:
                return MaterialDynamicColors.colorSchemeLambda10(colors, scheme);
            case 11:
                return colors.highestSurface(scheme);
            case 12:
                return MaterialDynamicColors.colorSchemeLambda12(colors, scheme);
            case 13:
                return colors.highestSurface(scheme);
            case 14:
                return MaterialDynamicColors.colorSchemeLambda14(colors, scheme);
            case 15:
                return colors.highestSurface(scheme);
            case 16:
                return MaterialDynamicColors.colorSchemeLambda16(colors, scheme);
            case 17:
                return MaterialDynamicColors.colorSchemeLambda17(colors, scheme);
            case 18:
                return MaterialDynamicColors.colorSchemeLambda18(colors, scheme);
            case 19:
                return colors.highestSurface(scheme);
            case 20:
                return MaterialDynamicColors.colorSchemeLambda20(colors, scheme);
            case 21:
                return MaterialDynamicColors.colorSchemeLambda21(colors, scheme);
            case 22:
                return MaterialDynamicColors.colorSchemeLambda22(colors, scheme);
            case 23:
                return MaterialDynamicColors.colorSchemeLambda23(colors, scheme);
            case 24:
                return MaterialDynamicColors.colorSchemeLambda24(colors, scheme);
            case 25:
                return MaterialDynamicColors.colorSchemeLambda25(colors, scheme);
            case 26:
                return MaterialDynamicColors.colorSchemeLambda26(colors, scheme);
            // Catches any index outside 0 to 26, so 27 and -1 both end here.
            default:
                return MaterialDynamicColors.colorSchemeLambdaDefault(colors, scheme);
        }
    }
}
