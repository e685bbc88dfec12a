/*
 * Handles the two buttons on the font removal page. Type 0 asks AdManager to show a reward video
 * whose AdRewardCallback of type 1 carries out the removal. Any other type returns to the home
 * screen's font list and closes this page.
 */
package com.prisanex.splash.ui;

import android.content.Intent;
import android.view.View;

import com.dream.common.ads.AdManager;
import com.dradedor.sjmfztmh.splash.HomeActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

public final class FontRemoveClickListener implements View.OnClickListener {
    // 0: watch the reward video, otherwise return to the font list on the home screen
    public final int type ;
    public final ActivityFontDetailsRemove remove ;

    public FontRemoveClickListener(ActivityFontDetailsRemove remove, int type) {
        this.type = type;
        this.remove = remove;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                // Nothing is removed here: AdRewardCallback type 1 shows the loader, restores the
                // default typeface and clears the font cache once the ad ends.
                AdManager.INSTANCE.showMotivationalVideoAd(
                        "Incentive_video_on_the_font_detail_page",
                        remove,
                        new AdRewardCallback(remove, 1)
                );
                return;
            default:
                Intent intent = new Intent(remove, HomeActivity.class);
                intent.putExtra("target_fragment", "font_list");
                // With CLEAR_TOP and SINGLE_TOP together, an existing HomeActivity in the task is
                // reused and receives this intent, and the activities above it are finished.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                remove.startActivity(intent);
                LiveEventBus.get("toFragment").post("4");
                // finish() comes last, so this page is closed only after the home screen has been
                // started and the event posted.
                remove.finish();
                return;
        }
    }
}
