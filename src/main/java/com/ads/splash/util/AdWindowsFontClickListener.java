/*
 * Handles clicks on a font dialog's buttons, with the action chosen by the mode given at
 * construction. Mode 0 posts "4" on the "toFragment" bus channel. Any other mode starts a rewarded
 * video ad whose AdRewardCallback is bound to the same util. Both paths then close the util's
 * dialog.
 */
package com.ads.splash.util;

import android.app.Activity;
import android.view.View;

import com.dream.common.ads.AdManager;
import com.prisanex.splash.ui.AdRewardCallback;
import com.jeremyliao.liveeventbus.LiveEventBus;

public final class AdWindowsFontClickListener implements View.OnClickListener {
    public final int mode;
    public final AdWindowsFontItemUtil util;

    public AdWindowsFontClickListener(AdWindowsFontItemUtil util, int mode) {
        this.mode = mode;
        this.util = util;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                LiveEventBus.get("toFragment").post("4");
                util.closeDialog();
                return;
            default:
                Activity activity = util.mContext;
                // Without a host activity the ad is skipped, but the dialog still closes.
                if (activity != null) {
                    AdManager.INSTANCE.showMotivationalVideoAd("Incentive_video_on_the_font_detail_page", activity, new AdRewardCallback(util, 4));
                }
                util.closeDialog();
                return;
        }
    }
}
