/*
 * Groups one-line static wrappers over Android platform calls. They build and adjust a
 * notification channel, clip a canvas, switch a window to HDR color mode, return a ten-minute
 * Duration, and register broadcast receivers on an application, a context or specific activities.
 * No state is held: each method forwards its arguments to a single platform call and returns its
 * result, if there is one.
 */
package com.google.android.material.search;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.Window;

import com.prisanex.splash.ui.ActivityCollect;
import com.prisanex.splash.ui.ActivityWallPaperApplyPage;
import com.prisanex.splash.ui.ActivityWallPaperInstallPage;
import com.prisanex.splash.ui.ActivityWallPaperPage;
import com.jeremyliao.liveeventbus.ipc.receiver.LebIpcReceiver;

import java.time.Duration;

public abstract class AndroidCompatHelper {

    public static void disableBadge(NotificationChannel data) {
        data.setShowBadge(false);
    }

    /**
     * Only builds the channel, with default importance. Badge, lights and vibration need to be
     * turned off with the methods here before the channel is registered with NotificationManager,
     * because the system keeps the settings from that registration.
     */
    public static NotificationChannel createDownloadChannel() {
        return new NotificationChannel("download_channel", "ksad", NotificationManager.IMPORTANCE_DEFAULT);
    }

    /**
     * Ten minutes, which is 600 seconds.
     */
    public static Duration tenMinutes() {
        return Duration.ofMinutes(10);
    }

    /**
     * Removes the rectangle from the clip region, so later drawing inside it is dropped until the
     * canvas state is restored.
     */
    public static void clipCanvasOutside(Canvas dest, RectF src) {
        dest.clipOutRect(src);
    }

    public static void enableHdrColorMode(Window dest) {
        dest.setColorMode(ActivityInfo.COLOR_MODE_HDR);
    }

    public static void registerAppReceiver(Application dest, LebIpcReceiver src, IntentFilter cut) {
        dest.registerReceiver(src, cut, Context.RECEIVER_EXPORTED);
    }

    public static void disableLights(NotificationChannel data) {
        data.enableLights(false);
    }

    /**
     * RECEIVER_EXPORTED lets broadcasts from other apps reach the receiver. registerPagerReceiver
     * below uses RECEIVER_NOT_EXPORTED instead, which limits it to the app's own broadcasts and
     * system broadcasts.
     */
    public static void registerExportedReceiver(Context ctx, BroadcastReceiver mgr, IntentFilter src) {
        ctx.registerReceiver(mgr, src, Context.RECEIVER_EXPORTED);
    }

    public static void registerPagerReceiver(Context ctx, BroadcastReceiver cut,
            IntentFilter x) {
        ctx.registerReceiver(cut, x, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void disableVibration(NotificationChannel dest) {
        dest.enableVibration(false);
    }

    /**
     * This method and the activity variants after it forward the caller's flags int unchanged, so
     * each call site decides whether the receiver is exported.
     */
    public static void registerCollectionReceiver(ActivityCollect dest, BroadcastReceiver src, IntentFilter x,
                                                  int cut) {
        dest.registerReceiver(src, x, cut);
    }

    public static void registerApplyPageReceiver(ActivityWallPaperApplyPage ctx, BroadcastReceiver arr, IntentFilter x,
                                                 int cut) {
        ctx.registerReceiver(arr, x, cut);
    }

    public static void registerInstallPageReceiver(ActivityWallPaperInstallPage ctx, BroadcastReceiver arr, IntentFilter x,
                                                   int cut) {
        ctx.registerReceiver(arr, x, cut);
    }

    public static void registerWallpaperPageReceiver(ActivityWallPaperPage ctx, BroadcastReceiver data, IntentFilter x,
                                                     int cut) {
        ctx.registerReceiver(data, x, cut);
    }
}
