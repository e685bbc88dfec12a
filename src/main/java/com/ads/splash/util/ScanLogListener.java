/*
 * Scan-completion callback whose mode selects the behavior. Mode 0 logs that the file scan
 * finished, and any other mode does nothing. The path and URI are ignored in both cases.
 */
package com.ads.splash.util;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class ScanLogListener implements MediaScannerConnection.OnScanCompletedListener {
    public final int mode;

    public ScanLogListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        switch (mode) {
            case 0:
                com.bumptech.glide.AppUtils.d("AdWindowsItemUtil", "文件扫描完成");
                return;
            default:
                return;
        }
    }
}
