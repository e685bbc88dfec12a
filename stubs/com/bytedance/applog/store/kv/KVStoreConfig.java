// Stand-in for the AppLog tracker SDK (not served): the key-value store settings.
package com.bytedance.applog.store.kv;

public class KVStoreConfig {
    public static final KVStoreConfig DEFAULT_CONFIG = new KVStoreConfig();
}
