/*
 * Returns the telephony device ID only when LogSink.canReadPhoneState allows it for the stored
 * context, and otherwise returns null, logging the attempt and any failure.
 */
package device;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.bytedance.bdtracker.j4;

import app.logger.LogPrinter;

public final class DeviceIdProvider implements j4.a_2 {
    public DeviceIdProvider(final Context context) {
        this.context = context;
    }

    public final Context context;

    @Override
    public final String a() {
        if (LogSink.canReadPhoneState(context)) {
            ((LogPrinter) LogPrinter.getInstance()).log(0, LogSink.TAGS, "[DeviceMeta&READ_PHONE_STATE] Try to get device id.", new Object[0]);
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                // A missing TelephonyManager yields an empty string, unlike the null returned when
                // the phone-state check fails or the lookup throws.
                return (telephonyManager == null) ? "" : telephonyManager.getDeviceId();
            } catch (Throwable e) {
                ((LogPrinter) LogPrinter.getInstance()).logError(LogSink.TAGS, "Get device id failed", e, new Object[0]);
                // Any Throwable from the lookup is logged and turned into null rather than passed
                // to the caller.
                return null;
            }
        }
        return null;
    }
}
