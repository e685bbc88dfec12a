// Stand-in for the AppLog tracker SDK (not served): the tracker the app initialises after
// consent. It records its settings and sends nothing.
package tracker;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import alink.ALinkCallback;
import app.tracker.DataObserver;
import app.tracker.InitConfig;

public class Tracker {
    public static final Tracker instance = new Tracker();
    public static boolean defaultInitialized = false;

    public boolean encryptAndCompress;
    public ALinkCallback aLinkListener;
    public final List<DataObserver> observers = new ArrayList<>();
    public final Map<String, Object> headers = new HashMap<>();
    public InitConfig config;

    public void setEncryptAndCompress(boolean value) { encryptAndCompress = value; }
    public void setALinkListener(ALinkCallback listener) { aLinkListener = listener; }
    public void addDataObserver(DataObserver observer) { observers.add(observer); }
    public void setHeaderInfo(String key, Object value) { headers.put(key, value); }

    /**
     * The Activity passed in is ignored; only the config is stored and the app context set on
     * AppLogContext.tracker.
     */
    public void init(Context context, InitConfig config, Activity activity) {
        this.config = config;
        app.tracker.AppLogContext.tracker.setContext(context.getApplicationContext());
    }
}
