/*
 * Maps each Vendor ordinal to a switch branch: VENDOR_GRO to 1, VENDOR_GOOGLE to 2.
 */
package app.loader;

/**
 * Vendor 枚举序号到 switch 分支的映射
 *
 */
@SuppressWarnings("unused")
public abstract class AdLoaderSupport {
    public static final int[] $SwitchMap$app$loader$Vendor;

    static {
        int[] map = new int[Vendor.values().length];
        // A missing constant leaves its slot at 0 instead of failing class initialization.
        try {
            map[Vendor.VENDOR_GRO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[Vendor.VENDOR_GOOGLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$loader$Vendor = map;
    }
}
