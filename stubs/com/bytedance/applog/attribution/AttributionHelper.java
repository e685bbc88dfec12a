// Stand-in for the AppLog tracker SDK (not served): attribution, which here does nothing.
package com.bytedance.applog.attribution;

public final class AttributionHelper {
    public static final AttributionHelper INSTANCE = new AttributionHelper();

    public void init() {}
}
