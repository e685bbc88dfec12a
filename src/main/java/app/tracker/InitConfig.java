/*
 * Gathers tracker start-up settings: appId and channel are fixed at construction, the other
 * settings are public mutable fields with defaults, and the key-value store config is set to
 * KVStoreConfig.DEFAULT_CONFIG. databaseName derives a database file name from appId.
 */
package app.tracker;

import android.text.TextUtils;

import com.bytedance.applog.store.kv.KVStoreConfig;
import com.bytedance.bdtracker.r;

import java.util.HashSet;

public final class InitConfig {

    public final String appId;
    public final String channel;
    public String serverUrl;
    public boolean autoTrack = true;
    public int sendMode = 0;
    public boolean sendEnabled = true;
    public ConfigData configData;
    public boolean compress = true;
    public boolean debugMode = false;
    public boolean abEnabled = false;
    public boolean extraFlag = false;
    public serverconfig.ServerConfig serverConfig;
    public boolean encryptAndCompress;
    public boolean autoStart;
    public boolean deferredALinkEnabled;
    public String spName;
    public boolean debugLogEnabled;
    /**
     * The reference is final but the set itself stays mutable; 4 is only its initial capacity.
     */
    public final HashSet blockedEvents = new HashSet<>(4);
    public final KVStoreConfig kvConfig;

    public InitConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
        kvConfig = KVStoreConfig.DEFAULT_CONFIG;
    }

    public final String databaseName() {
        // TextUtils.isEmpty(null) is true, so this always returns r.a applied to appId with the
        // fixed suffix appended.
        return TextUtils.isEmpty(null) ?
                r.a((Object) appId) + "@bd_tea_agent.db"
                : null;
    }
}
