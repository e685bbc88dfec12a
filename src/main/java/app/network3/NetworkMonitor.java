/*
 * Checks the active network and announces changes. checkNetwork reads the static
 * connectivityManager and counts as connected only a network with both the internet and the
 * validated capability. When that result differs from the stored flag, it saves the new result and
 * posts it as a Boolean on the LiveEventBus channel network_changed. connectivityManager must be
 * set before the call, or the result is always false.
 */
package app.network3;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.bumptech.glide.AppUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import network.NetworkStateCallback;

import java.util.concurrent.atomic.AtomicBoolean;

/** @noinspection unused*/
public abstract class  NetworkMonitor {

    /**
     * Starts as true, so a first check that finds no usable network posts false.
     */
    public static final AtomicBoolean connected = new AtomicBoolean(true);
    public static ConnectivityManager connectivityManager;
    public static NetworkStateCallback listener;

    public static void  checkNetwork() {
        // Stays false when the manager, network or capabilities is null or an exception is thrown,
        // so each of these counts as disconnected.
        boolean newState = false;
        boolean oldState = connected.get();

        try {
            ConnectivityManager cm = connectivityManager;
            if (cm != null) {
                Network network = cm.getActiveNetwork();
                if (network != null) {
                    NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
                    if (capabilities != null) {
                        if (!capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                            AppUtils.d("网络无互联网连接能力");
                        } else if (!capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                            AppUtils.d("网络未验证");
                        } else {
                            newState = true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            AppUtils.e("检查网络连接状态失败", e);
        }

        if (oldState != newState) {
            connected.set(newState);
            AppUtils.d("网络状态更新: " + newState);

            // 使用 LiveEventBus 发送网络状态变化事件
            // 将网络状态作为 Boolean 参数传递
            LiveEventBus.get("network_changed").post(newState);
        }
    }
}
