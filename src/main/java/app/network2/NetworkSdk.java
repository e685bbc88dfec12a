package app.network2;

import config.InitConfig;

import android.content.Context;

import app.ads.AdCallbackHandler;

public abstract class NetworkSdk {
    public static final GlobalState state = new GlobalState();
    
    public static InitConfig sdk;
    public static AdCallbackHandler encryptor = null;
    public static Context appContext;
    public static long startTime = 0;
    
    /**
     * This creates the handler with appContext and 0x0f. The null check is outside the lock and is
     * not repeated inside it.
     */
    public static AdCallbackHandler getEncryptor() {
        if (encryptor == null) {
            synchronized (NetworkSdk.class) {
                encryptor = new AdCallbackHandler(appContext, 0x0f);
            }
        }

        return encryptor;
    }
    
}
