/*
 * Collects the same nine public fields as ConfigData and copies them into a new ConfigData on each
 * toConfigData call.
 */
package app.tracker;

public final class ConfigDataBuilder {

    public String appKey;
    public String packageName;
    public String secretKey;
    public String[] tags;
    public String appName;
    public String versionName;
    public String channelName;
    public String osName;
    public String deviceModel;

    public final ConfigData toConfigData() {
        ConfigData configData = new ConfigData();
        configData.appKey = appKey;
        configData.packageName = packageName;
        configData.secretKey = secretKey;
        // The tags array is copied by reference, so the builder and every ConfigData it produced
        // share it; changing an element later shows in all of them.
        configData.tags = tags;
        configData.appName = appName;
        configData.versionName = versionName;
        configData.channelName = channelName;
        configData.osName = osName;
        configData.deviceModel = deviceModel;
        return configData;
    }
}
