/*
 * Receives ad events and runs a reward action, chosen by type, on target. Target must match the
 * type: ActivityFontDetailsApply for 0, ActivityFontDetailsRemove for 1, ActivityMyCache for 2,
 * ActivitySetLockScreen for 3 and AdWindowsFontItemUtil otherwise. onAdDismissed runs the action
 * with no condition. onRewardResult runs it only when result is true and otherwise shows a toast,
 * except type 2, which does nothing on false.
 */
package com.prisanex.splash.ui;

import android.content.Intent;
import android.widget.Toast;

import com.dream.common.ads.AdCallback;
import com.dradedor.sjmfztmh.splash.data.WallpaperContents;
import com.ads.splash.util.AdWindowsFontItemUtil;

import helper.UrlHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AdRewardCallback implements AdCallback {
    // 0: apply font, 1: remove font, 2: my cache, 3: lock screen share, otherwise font item window
    public final int type ;
    /**
     * Target is untyped and each branch casts it, so a mismatch between type and target throws
     * ClassCastException only when an ad event arrives.
     */
    public final Object target ;

    public AdRewardCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Readiness alone triggers no reward action.
     */
    @Override
    public final void onAdReady() {
    }

    @Override
    public final void onAdDismissed() {
        // Dismissing the ad grants the reward with no check on whether the video was watched;
        // onRewardResult covers that case separately.
        switch (type) {
            case 0: {
                ActivityFontDetailsApply apply = (ActivityFontDetailsApply) target;
                // The coroutine runs on the main dispatcher in a scope created here for this
                // event, not in one owned by the activity.
                com.bumptech.glide.AppUtils.launchDefault(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()),
                        null, null, new FontApplyCoroutine(apply, null), 3);
                return;
            }
            case 1: {
                ActivityFontDetailsRemove remove = (ActivityFontDetailsRemove) target;
                // The loader is shown first, then the default typeface is applied and the font
                // cache cleared; both helpers are static and take the activity as argument.
                remove.showLoading();
                ActivityFontDetailsRemove.applyDefaultTypeface(remove);
                ActivityFontDetailsRemove.clearFontCache(remove);
                return;
            }
            case 2:
                ((ActivityMyCache) target).loadWallpapers();
                return;
            case 3: {
                // When the activity holds no wallpaper, this branch ends without sharing or any
                // message.
                WallpaperContents wallpaperN = ((ActivitySetLockScreen) target).wallpaper ;
                if (wallpaperN != null) {
                    // UrlHelper builds the link from the fixed prefix and the wallpaper id, and
                    // the chooser below lets the user pick which app receives the text.
                    String shareUrl = UrlHelper.buildShareUrl("https://yourdomain.com/wallpaper?id=", wallpaperN.getId()) ;
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, "我分享了一张壁纸：" + shareUrl);
                    ((ActivitySetLockScreen) target).startActivity(Intent.createChooser(intent, "分享壁纸"));
                }
                return;
            }
            default: {
                // The callback may be unset; when present it runs before dismiss() closes the
                // window.
                Function0<Unit> callback = ((AdWindowsFontItemUtil) target).onDismissCallback ;
                if (callback != null) {
                    callback.invoke();
                }
                ((AdWindowsFontItemUtil) target).dismiss() ;
                return;
            }
        }
    }

    @Override
    public final void onRewardResult(boolean result) {
        // Here result decides the outcome: true grants the same action as onAdDismissed, and false
        // shows a toast asking the user to watch the full video.
        switch (type) {
            case 0:
                if (result) {
                    ActivityFontDetailsApply apply = (ActivityFontDetailsApply) target;
                    com.bumptech.glide.AppUtils.launchDefault(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()),
                            null, null, new FontApplyCoroutine(apply, null), 3);
                } else {
                    Toast.makeText(((ActivityFontDetailsApply) target), "观看完整的视频，才可以领取奖励", Toast.LENGTH_SHORT).show();
                }
                return;
            case 1:
                if (result) {
                    ActivityFontDetailsRemove remove = (ActivityFontDetailsRemove) target;
                    remove.showLoading();
                    ActivityFontDetailsRemove.applyDefaultTypeface(remove);
                    ActivityFontDetailsRemove.clearFontCache(remove);
                } else {
                    Toast.makeText(((ActivityFontDetailsRemove) target), "观看完整的视频，才可以领取奖励", Toast.LENGTH_SHORT).show();
                }
                return;
            case 2:
                // Unlike the other types, a false result here shows no toast; the cache is simply
                // not reloaded.
                if (result) {
                    ((ActivityMyCache) target).loadWallpapers();
                }
                return;
            case 3:
                if (result) {
                    WallpaperContents wallpaperN = ((ActivitySetLockScreen) target).wallpaper ;
                    if (wallpaperN != null) {
                        String shareUrl = UrlHelper.buildShareUrl("https://yourdomain.com/wallpaper?id=", wallpaperN.getId()) ;
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_TEXT, "我分享了一张壁纸：" + shareUrl);
                        ((ActivitySetLockScreen) target).startActivity(Intent.createChooser(intent, "分享壁纸"));
                    }
                } else {
                    Toast.makeText(((ActivitySetLockScreen) target), "观看完整视频，才可以领取奖励", Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                if (result) {
                    Function0<Unit> callback = ((AdWindowsFontItemUtil) target).onDismissCallback ;
                    if (callback != null) {
                        callback.invoke();
                    }
                    ((AdWindowsFontItemUtil) target).dismiss() ;
                } else {
                    // The toast takes its context from the util's mContext field, since the util
                    // object itself is passed nowhere as a Context.
                    Toast.makeText(((AdWindowsFontItemUtil) target).mContext, "观看完整的视频，才可以领取奖励", Toast.LENGTH_SHORT).show();
                }
                return;
        }
    }
}
