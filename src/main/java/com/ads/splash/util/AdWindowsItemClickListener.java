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

/**
 * Mode 0 posts "4" on the "toFragment" bus. Any other mode shows a rewarded video whose callback
 * receives a URL built from the activity's intent. Both modes close the dialog.
 */
public final class AdWindowsItemClickListener implements View.OnClickListener {
    public final int mode;
    public final AdWindowsItemUtil util;

    public AdWindowsItemClickListener(AdWindowsItemUtil adWindowsItemUtil, int i) {
        this.mode = i;
        this.util = adWindowsItemUtil;
    }

    @Override
    public final void onClick(View view) {
        AdWindowsItemUtil adWindowsItemUtil = this.util;
        int i = this.mode;

        switch (i) {
            case 0:
                ImageDownloader imageDownloader = AdWindowsItemUtil.Companion;
                LiveEventBus.get("toFragment").post("4");
                adWindowsItemUtil.closeDialog();
                return;
            default:
                Activity activity = adWindowsItemUtil.mContext;
                if (activity != null) {
                    Intent intent = activity.getIntent();
                    String str = "";
                    String stringExtra = intent.getStringExtra("prefix");
                    // A missing "prefix" extra becomes an empty string, which is then decrypted.
                    if (stringExtra == null) {
                        stringExtra = "";
                    }
                    Serializable serializableExtra = activity.getIntent().getSerializableExtra("image_bean");
                    // If "image_bean" is absent or not a Contents, the URL stays an empty string
                    // and the callback is still fired with it.
                    Contents contents = serializableExtra instanceof Contents ? (Contents) serializableExtra : null;
                    if (contents != null) {
                        str = ShareUrlBuilder.buildUrl(EncryptUtils.INSTANCE.ds(stringExtra), contents.getUrl());
                    }
                    // The ad is shown even when no URL could be built.
                    AdManager.INSTANCE.showMotivationalVideoAd("expression_Page_Inspirational_Video", activity, new ImageRewardCallback(adWindowsItemUtil, str, 1));
                }
                adWindowsItemUtil.closeDialog();
                return;
        }
    }
}
