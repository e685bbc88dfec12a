/*
 * Plain holder of app identity, credential, tag, version, channel and device strings, filled by
 * ConfigDataBuilder.
 */
package app.tracker;

public final class ConfigData {

    public String appKey;
    public String packageName;
    public String secretKey;
    public String[] tags;
    public String appName;
    public String versionName;
    public String channelName;
    public String osName;
    public String deviceModel;
}
