/*
 * Callback for a media scan of a saved file. It logs the scanned path and URI. One second later,
 * on the main thread, it dispatches a ThreeArgDispatcher with code 9 carrying the context, file
 * and name.
 */
package com.ads.splash.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

public final class MediaScanCompletionListener implements MediaScannerConnection.OnScanCompletedListener {
    public final Context context;
    public final File file;
    public final String name;

    public MediaScanCompletionListener(Context context, File file, String name) {
        this.context = context;
        this.file = file;
        this.name = name;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        com.bumptech.glide.AppUtils.d("AdWindowsItemUtil", "扫描完成: " + path + ", URI: " + uri);
        // Posting through a main-looper Handler makes the follow-up run on the main thread,
        // whatever thread delivered the scan result.
        new Handler(Looper.getMainLooper()).postDelayed(new com.google.android.exoplayer2.audio.ThreeArgDispatcher(9, context, file, name), 1000L);
    }
}
