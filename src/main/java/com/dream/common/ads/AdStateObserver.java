package com.dream.common.ads;

import androidx.lifecycle.Observer;

import com.dream.baselib.utils.AppContextHolder;
import com.dream.common.manager.AdConfigManager;

// 根据 type 分发 Boolean 值变化的观察者
public final class AdStateObserver implements Observer {
    // 观察者类型：0 交给 AdManager 处理，其余类型刷新广告配置
    public final int type;

    // 构造函数：初始化观察者类型
    public AdStateObserver(int type) {
        // The type is fixed at construction and picks the branch in onChanged for the observer's
        // whole life.
        this.type = type;
    }

    @Override
    public void onChanged(Object o) {
        // 根据type选择不同的执行逻辑
        switch (type) {
            case 0:
                // 类型0：把收到的值交给 AdManager 处理
                AdManager.onRiskFlagEvent((Boolean) o);
                break;
            default:
                // 其他类型：用 AppContextHolder 的当前状态更新广告配置
                AdConfigManager.update(AppContextHolder.getState());
                break;
        }
    }
}
