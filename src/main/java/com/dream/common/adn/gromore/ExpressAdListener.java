/*
 * Receives render, show and click events for one native express ad and turns them into a Boolean
 * render result and eCPM reports. A render outcome goes to the optional callback as true or false.
 * On show, the ad's mediation manager is asked for the eCPM of what was displayed. If that is
 * present, it is packed into EcpmEventData and passed to AppContextHolder.report; otherwise a
 * no-data report goes through the same call. Clicks are only logged.
 */
package com.dream.common.adn.gromore;

import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.dream.baselib.utils.AppContextHolder;
import com.dream.baselib.utils.AppLogger;

import kotlin.jvm.functions.Function1;

/**
 * 广告监听类
 */
public final class ExpressAdListener implements TTNativeExpressAd.ExpressAdInteractionListener  {
    /**
     * Queried for its mediation manager on every show and dereferenced without a null check, so it
     * must be non-null by then.
     */
    public final TTNativeExpressAd expressAd;
    /**
     * Raw Function1 that receives a boxed Boolean; may be null, in which case render outcomes are
     * only logged.
     */
    public final Function1 callback;

    /**
     * 构造函数
     */
    public ExpressAdListener(TTNativeExpressAd expressAd, Function1 callback) {
        this.expressAd = expressAd;

        this.callback = callback;
    }

    /**
     * 广告渲染失败时调用
     */
    @Override
    public void onRenderFail(View view, String msg, int code) {
        // Failures are written to both the platform log and AppLogger, while successes go only to
        // the platform log.
        Log.i("BannerAd", "onRenderFail:" + msg + "  " + code);

        // 记录广告日志
        AppLogger appLogger = AppLogger.Companion.getInstance();
        appLogger.log("BannerAd", "onRenderFail:" + msg + "  " + code);

        if (callback != null) {

            callback.invoke(false);// 回调通知广告未加载成功
        }
    }

    /**
     * 广告渲染成功时调用
     */
    @Override
    public void onRenderSuccess(View view, float width, float height) {
        Log.d("BannerAd", "onRenderSuccess: " + width + " " + height);

        if (callback != null) {

            callback.invoke(true);// 回调通知广告加载成功
        }
    }

    /**
     * 广告展示时调用
     */
    @Override
    public void onAdShow(View view, int type) {
        // 获取 MediationBaseManager 对象
        MediationBaseManager mediationManager = expressAd.getMediationManager();

        // 判断 mediationManager 是否有效
        if (mediationManager != null) {
            // 获取 mediationManager 的 ECPM 信息
            MediationAdEcpmInfo showEcpm = mediationManager.getShowEcpm();

            // 判断 showEcpm 是否有效
            if (showEcpm != null) {
                // 获取 showEcpm 的 ECPM 值
                String ecpm = showEcpm.getEcpm();
                // 获取 showEcpm 的 SDK 名称
                String sdkName = showEcpm.getSdkName();
                // 获取 showEcpm 的插槽 ID
                String slotId = showEcpm.getSlotId();

                // 构造 ECPM 上报任务
                EcpmEventData eventData = new EcpmEventData(
                        sdkName,
                        ecpm,
                        slotId,
                        null
                );

                // 上报 ECPM 信息
                AppContextHolder.report(false, eventData, 3);

                // 记录日志
                com.bumptech.glide.AppUtils.logEcpmInfo("BannerAd", showEcpm);
            }
        }
        // This is the negated form of the two checks above, so a show lacking a manager or eCPM
        // info sends the no-data report instead of the eCPM one; getShowEcpm is called again here
        // rather than reusing the earlier result.
        if (mediationManager == null || mediationManager.getShowEcpm() == null) {
            // Banner无数据情况上报
            BannerEarningsReportCoroutine bannerEarningsReportCoroutine = new BannerEarningsReportCoroutine(null);
            AppContextHolder.report(false, bannerEarningsReportCoroutine, 3);
            com.bumptech.glide.AppUtils.d("BannerAd", "onAdShow: Banner无数据 ");
        }
        Log.i("BannerAd", "onAdShow: " + type);

    }

    /**
     * 广告点击时调用
     */
    @Override
    public void onAdClicked(View view, int type) {
        Log.i("BannerAd", "onAdClicked: " + type);
    }
}
