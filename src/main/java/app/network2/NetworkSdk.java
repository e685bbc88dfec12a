package app.network2;

import config.InitConfig;

import android.content.Context;

import app.ads.AdCallbackHandler;

public abstract class NetworkSdk {
    public static final GlobalState state = new GlobalState();
    
    public static InitConfig sdk;
    public static volatile AdCallbackHandler encryptor = null;
    public static Context appContext;
    public static long startTime = 0;
    
    /**
     * This creates the handler with appContext and 0x0f. The null check is repeated inside the lock,
     * so only one handler is built.
     */
    public static AdCallbackHandler getEncryptor() {
        if (encryptor == null) {
            synchronized (NetworkSdk.class) {
                if (encryptor == null) {
                    encryptor = new AdCallbackHandler(appContext, 0x0f);
                }
            }
        }

        return encryptor;
    }
    
}
