/*
 * Declares the host-app and device details the SDK reads. DeviceIdTask uses getDeviceId.
 */
package app.network2;

import java.util.List;
import java.util.Map;

public interface NetworkInfo {
    String getDeviceId();

    String getChannel();

    String getAppName();

    List getTags();

    Map getSettings();

    Map getConfig();

    Map getAttributes();
}
