package com.dream.common.adn.gromore;

import com.bytedance.sdk.openadsdk.TTFeedAd;

// 以静态字段全局持有信息流广告对象
public abstract class FeedAdHolder {

    // 存储当前的信息流广告对象 (TTFeedAd 是穿山甲 SDK 提供的信息流广告接口)
    public static TTFeedAd feedAd = null;

}
