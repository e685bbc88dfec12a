/*
 * Background task that waits for image loads to finish and then hands the results to the main
 * thread for sharing. It blocks on the latch until the count reaches zero. It then posts a
 * ThreeArgDispatcher to the handler with the items, the activity and the extra list. Mode 0 treats
 * the activity as ActivityCollect and uses dispatcher code 7. Any other mode treats it as
 * ActivityMyCache and uses code 8.
 */
package com.prisanex.splash.ui;

import android.os.Handler;

import com.dradedor.sjmfztmh.splash.base.BaseActivityFontBeautify;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public final class ShareImageTask implements Runnable {
    public final int mode;
    public final CountDownLatch latch;
    public final Handler handler;
    public final ArrayList items;
    public final BaseActivityFontBeautify activity;
    public final List extras;

    public ShareImageTask(CountDownLatch countDownLatch, Handler handler, ArrayList arrayList, BaseActivityFontBeautify baseActivityFontBeautify, List list, int i) {
        this.mode = i;
        this.latch = countDownLatch;
        this.handler = handler;
        this.items = arrayList;
        this.activity = baseActivityFontBeautify;
        this.extras = list;
    }

    @Override
    public final void run() {
        List list = this.extras;
        BaseActivityFontBeautify baseActivityFontBeautify = this.activity;
        ArrayList arrayList = this.items;
        Handler handler = this.handler;
        int i = this.mode;
        CountDownLatch countDownLatch = this.latch;

        switch (i) {
            case 0:
                int i2 = ActivityCollect.DEFAULT_FLAG2;
                try {
                    // Blocks until the latch count reaches zero, so this must run on a background
                    // thread. Awaiting on the main thread would freeze the UI.
                    countDownLatch.await();
                    // The cast throws ClassCastException unless the activity is an
                    // ActivityCollect, so mode 0 must be paired with that activity.
                    handler.post(new com.google.android.exoplayer2.audio.ThreeArgDispatcher(7, arrayList, (ActivityCollect) baseActivityFontBeautify, list));
                    return;
                } catch (InterruptedException e) {
                    // On interruption the share is dropped after logging, and nothing is posted to
                    // the handler.
                    com.bumptech.glide.AppUtils.e("Share", "等待图片加载时发生错误：" + e.getMessage());
                    return;
                }
            default:
                int i3 = ActivityMyCache.DEFAULT_FLAG;
                try {
                    countDownLatch.await();
                    // As in mode 0, the cast requires the activity to be an ActivityMyCache.
                    handler.post(new com.google.android.exoplayer2.audio.ThreeArgDispatcher(8, arrayList, (ActivityMyCache) baseActivityFontBeautify, list));
                    return;
                } catch (InterruptedException e2) {
                    com.bumptech.glide.AppUtils.e("Share", "等待图片加载时发生错误: " + e2.getMessage());
                    return;
                }
        }
    }
}
