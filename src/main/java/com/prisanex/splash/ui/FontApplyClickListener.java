package com.prisanex.splash.ui;

import android.view.View;

import com.dream.common.ads.AdManager;
import com.jeremyliao.liveeventbus.LiveEventBus;

public final class FontApplyClickListener implements View.OnClickListener {
    // 0: watch the reward video, otherwise go back to the font list
    public final int type ;
    public final ActivityFontDetailsApply apply ;

    public FontApplyClickListener(ActivityFontDetailsApply apply, int type) {
        this.type = type;
        this.apply = apply;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                // The font is not applied here; it is applied in AdRewardCallback type 0 once the
                // ad is dismissed or the reward result is positive.
                AdManager.INSTANCE.showMotivationalVideoAd(
                        "Incentive_video_on_the_font_detail_page",
                        apply,
                        new AdRewardCallback(apply, 0)
                );
                return;
            default:
                // Posting "4" on "toFragment" asks the listening screen to switch fragments before
                // this activity closes.
                LiveEventBus.get("toFragment").post("4");
                apply.finish();
                return;
        }
    }
}
