/*
 * Polls for the device id and saves it in the SDK's shared preferences under "device_id" once it
 * is usable. Until then, it reposts itself on the given handler.
 */
package dranoLix;

import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;

import app.network2.NetworkInfo;
import app.network2.NetworkSdk;

public final class DeviceIdTask implements Runnable {

    public final Handler handler;

    public DeviceIdTask(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {

        // NetworkSdk.sdk and its networkInfo must be set before this runs.
        String deviceId = ((NetworkInfo) NetworkSdk.sdk.networkInfo).getDeviceId();

        // An empty id or "0" is treated as not ready, so the task retries every 15 seconds until a
        // real id arrives.
        if (TextUtils.isEmpty(deviceId) || "0".equals(deviceId)) {
            handler.postDelayed(this, 15000L);
        } else {
            ((SharedPreferences) NetworkSdk.getEncryptor().preferences).edit()
                    .putString("device_id", deviceId).apply();
            "[DeviceIdTask] did is ".concat(String.valueOf(deviceId));
        }
    }

}
