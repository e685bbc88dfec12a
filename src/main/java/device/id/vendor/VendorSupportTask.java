/*
 * Decides whether a device-ID provider is available, following one type code fixed at
 * construction. The a method returns a Boolean. Types 0, 1 and the default branch read a Context
 * from index 0 of the argument array. Type 0 passes that Context with three package names to a5.a
 * and type 1 resolves a content provider. Type 2 compares WorkTask.getProperty() with "1". Every
 * other type reads the installed version of one package. Types 1 and default catch any Throwable
 * and end with false.
 */
package device.id.vendor;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.bytedance.bdtracker.a5;
import com.bytedance.bdtracker.m5;

import app.logger.LogPrinter;

/**
 * 厂商支持判断任务
 */
public final class VendorSupportTask extends m5 {

    /**
     * Picks the branch in a: 0, 1, 2, or any other value for the default.
     */
    public final int type;

    public VendorSupportTask(int t) {
        type = t;
    }

    public VendorSupportTask(int t, int ignored) {
        type = t;
    }

    @Override
    public final Object a(Object[] context) {
        // Starting at false means type 1 returns false when there is no PackageManager or a call
        // throws.
        Object x = false;
        switch(type) {
            // HW
            case 0:
                Context c = (Context)context[0];
                // The || stops at the first call that returns true.
                x = a5.a(c, "com.huawei.hwid") || a5.a(c, "com.huawei.hwid.tv")
                        || a5.a(c, "com.huawei.hms");
                break;
            // MZ
            case 1:
                try {
                    Context ctx = (Context)context[0];
                    PackageManager pm = ctx.getPackageManager();
                    if (pm != null) {
                        // True only when a provider with this authority resolves.
                        x = pm.resolveContentProvider("com.meizu.flyme.openidsdk",
                                0) != null;
                    }
                } catch (Throwable e) {
                }
                break;
            case 2: // supported when the property reads "1"
                x = "1".equals(WorkTask.getProperty());
                break;
            default: // 1+
                try {
                    PackageInfo pi = a5.a((Context)context[0],
                            "com.heytap.openid", 0);
                    if (pi == null) {
                        ((LogPrinter) LogPrinter.getInstance()).info("Oaid#OnePlusOaidImpl "
                                + "pi == null ", new Object[0]);
                        // The early return skips the version check and gives false.
                        return false;
                    } else {
                        long versionCode = 0L;
                        // From API 28 the full long version code is read; older levels widen the
                        // int versionCode to long.
                        if (Build.VERSION.SDK_INT >= 28) {
                            versionCode = pi.getLongVersionCode();
                        } else {
                            versionCode = (long)pi.versionCode;
                        }

                        ((LogPrinter) LogPrinter.getInstance()).debug("Oaid#OnePlusOaidImpl "
                                + "versionCode -> " + versionCode, new Object[0]);
                        // A version of 1 or more counts as supported; 0 or lower gives false.
                        x = versionCode >= 1L;
                    }
                } catch (Throwable throwable) {
                    ((LogPrinter) LogPrinter.getInstance()).log(1, throwable,
                            "Oaid#Get package:{} info failed",
                            new Object[]{"com.heytap.openid"});
                    x = false;
                }
                break;
        }

        return x;
    }

}
