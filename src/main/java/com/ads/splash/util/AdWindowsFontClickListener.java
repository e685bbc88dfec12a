package com.ads.splash.util;

import android.app.Activity;
import android.view.View;

import com.dream.common.ads.AdManager;
import com.prisanex.splash.ui.AdRewardCallback;
import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * Mode 0 posts "4" on the "toFragment" bus. Any other mode shows a rewarded video for the font
 * detail page. Both modes close the dialog.
 */
public final class AdWindowsFontClickListener implements View.OnClickListener {
    public final int mode;
    public final AdWindowsFontItemUtil util;

    public AdWindowsFontClickListener(AdWindowsFontItemUtil adWindowsFontItemUtil, int i) {
        this.mode = i;
        this.util = adWindowsFontItemUtil;
    }

    @Override
    public final void onClick(View view) {
        AdWindowsFontItemUtil adWindowsFontItemUtil = this.util;
        int i = this.mode;

        switch (i) {
            case 0:
                int i2 = AdWindowsFontItemUtil.DEFAULT_VALUE;
                LiveEventBus.get("toFragment").post("4");
                adWindowsFontItemUtil.closeDialog();
                return;
            default:
                Activity activity = adWindowsFontItemUtil.mContext;
                // A null mContext skips the ad silently, but the dialog still closes.
                if (activity != null) {
                    AdManager.INSTANCE.showMotivationalVideoAd("Incentive_video_on_the_font_detail_page", activity, new AdRewardCallback(adWindowsFontItemUtil, 4));
                }
                // The dialog closes right away, before the ad finishes, so the reward callback
                // must not rely on the dialog being open.
                adWindowsFontItemUtil.closeDialog();
                return;
        }
    }
}
