/*
 * Declares the tracker instance contract: identifier and context getters, init with a context,
 * InitConfig and activity, listener and observer registration, header values and the
 * encrypt-and-compress switch with its getter.
 */
package app.tracker;

import android.app.Activity;
import android.content.Context;

import alink.ALinkListener;

public interface AppLogInstance {

    String getAppId();

    String getDid();

    String getDeepLinkUrl();

    Context getContext();

    // 初始化配置
    void init(Context context, InitConfig config, Activity activity);

    void setALinkListener(ALinkListener aLinkListener);

    void setHeaderInfo(String headerName, Object headerValue);

    boolean hasStarted();

    void addDataObserver(DataObserver observer);

    void setEncryptAndCompress(boolean encryptAndCompress);

    boolean getEncryptAndCompress();
}
