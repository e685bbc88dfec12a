/*
 * Handles clicks on an image dialog's buttons, with the action chosen by mode. Mode 0 posts "4" on
 * the "toFragment" bus channel. Any other mode reads the host activity's intent extras, builds a
 * share URL and starts a rewarded video ad. That ad's ImageRewardCallback carries the URL. Both
 * paths close the dialog.
 */
package com.ads.splash.util;

import urls.ShareUrlBuilder;
import com.dream.baselib.utils.EncryptUtils;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dream.common.ads.AdManager;
import com.dradedor.sjmfztmh.splash.data.Contents;
import com.prisanex.splash.ui.ImageRewardCallback;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.io.Serializable;

public final class AdWindowsItemClickListener implements View.OnClickListener {
    public final int mode;
    public final AdWindowsItemUtil util;

    public AdWindowsItemClickListener(AdWindowsItemUtil util, int mode) {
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
                if (activity != null) {
                    Intent intent = activity.getIntent();
                    // Stays empty when the intent has no Contents under "image_bean", so the
                    // reward callback then receives an empty URL.
                    String url = "";
                    String prefix = intent.getStringExtra("prefix");
                    if (prefix == null) {
                        prefix = "";
                    }
                    Serializable serializableExtra = activity.getIntent().getSerializableExtra("image_bean");
                    // A missing extra, or one of another type, gives null instead of throwing
                    // ClassCastException.
                    Contents contents = serializableExtra instanceof Contents ? (Contents) serializableExtra : null;
                    if (contents != null) {
                        // The prefix extra is passed through EncryptUtils.ds before it is combined
                        // with the item's own URL.
                        url = ShareUrlBuilder.buildUrl(EncryptUtils.INSTANCE.ds(prefix), contents.getUrl());
                    }
                    AdManager.INSTANCE.showMotivationalVideoAd("expression_Page_Inspirational_Video", activity, new ImageRewardCallback(util, url, 1));
                }
                util.closeDialog();
                return;
        }
    }
}
