/*
 * Answers the ad SDK's privacy questions: every capability switch here returns false, so the SDK
 * is told not to use location, the app list, the Android ID, phone state, Wi-Fi state or external
 * writes by itself. Identifiers are passed in instead: the Android ID and the user privacy map
 * come from the GromoreAdnManager given to the constructor, and the OAID comes from MMKV under the
 * key "OAID".
 */
package com.dream.common.adn.gromore;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.LocationProvider;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig;
import com.dream.baselib.utils.MmkvUtils;

import java.util.Map;

public final class GromoreCustomController extends TTCustomController {
    public final GromoreAdnManager manager;

    public GromoreCustomController(GromoreAdnManager manager) {
        this.manager = manager;
    }

    // 是否允许穿山甲 SDK 获取位置信息
    @Override
    public boolean isCanUseLocation() {
        return false;
    }

    // 不向 SDK 提供位置信息
    @Nullable
    @Override
    public LocationProvider getTTLocation() {
        return null;
    }

    // 是否允许穿山甲 SDK 获取应用安装列表
    @Override
    public boolean alist() {
        return false;
    }

    // 是否允许 SDK 获取 AndroidId
    @Override
    public boolean isCanUseAndroidId() {
        return false;
    }

    // 由外部传入 AndroidId
    @Nullable
    @Override
    public String getAndroidId() {
        // Handed over as the manager returns it, while isCanUseAndroidId keeps the SDK from
        // reading the Android ID itself.
        return manager.getAndroidIdStr();
    }

    // 是否允许 SDK 获取手机状态
    @Override
    public boolean isCanUsePhoneState() {
        return false;
    }

    // 由外部传入本地保存的 OAID
    @Nullable
    @Override
    public String getDevOaid() {
        return MmkvUtils.getString("OAID");
    }

    // 是否允许 SDK 获取 ACCESS_WIFI_STATE
    @Override
    public boolean isCanUseWifiState() {
        return false;
    }

    @Override
    public boolean isCanUseWriteExternal() {
        return false;
    }

    // 设置初始化适配器的隐私保护信息
    @Nullable
    @Override
    public IMediationPrivacyConfig getMediationPrivacyConfig() {
        // A new GromorePrivacyConfig is created on each call.
        return new GromorePrivacyConfig();
    }

    @Override
    public Map userPrivacyConfig() {
        return manager.getMutableMapOf();
    }
}
