/*
 * Supplies the device build serial only when both the OS and the app target API 26 or higher and
 * the permission check passes; in every other case a() returns an empty string.
 */
package jalsaLin;

import android.content.Context;
import android.os.Build;

import com.bytedance.bdtracker.j4;

import app.logger.LogSinkImpl;
import app.logger.Logger2;

public final class DeviceSerialProvider implements j4.a_2 {
    public final Context context;

    public DeviceSerialProvider(Context context) {
        this.context = context;
    }

    @Override
    public final String a() {
        if (Build.VERSION.SDK_INT >= 26) {
            Context context = this.context;
            if (context.getApplicationInfo().targetSdkVersion >= 26) {
                // Build.getSerial needs the READ_PHONE_STATE permission on these versions, so it
                // is called only once LogSink.hasPermission returns true.
                if (LogSink.hasPermission(context)) {
                    Logger2 logger = LogSinkImpl.getInstance();
                    ((LogSinkImpl) logger).log(0, LogSink.tags, "[DeviceMeta&READ_PHONE_STATE] Try to get build serial.", new Object[0]);
                    return Build.getSerial();
                }
            }
        }
        return "";
    }
}
