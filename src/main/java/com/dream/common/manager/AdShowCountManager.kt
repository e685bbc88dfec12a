/*
 * Counts ad impressions across app launches and sends one AD_UP behavior report once the running
 * total reaches a server-configured threshold. recordAdShow hands each impression to a coroutine.
 * countAdShow serialises that work through the shared mutex, increments the total stored in MMKV
 * and fetches the threshold from the behavior config when it is not yet known. A successful send
 * sets isCommitted in memory and in MMKV, so later calls stop early.
 */
package com.dream.common.manager

import com.dream.common.adn.gromore.AdEnums.AdMaterialType
import com.dream.baselib.utils.AppContextHolder
import com.dream.baselib.utils.MmkvUtils
import com.dream.common.api.model.BehaviorRequest
import com.dream.common.api.model.obtain
import app.emoticon.getBehaviorConfig
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object AdShowCountManager {
    @JvmField
    val mutex = Mutex()
    @JvmField
    var threshold: Int? = null
    @JvmField
    var isCommitted = false

    @JvmStatic
    fun recordAdShow(adType: AdMaterialType) {
        AppContextHolder.launch { countAdShow(adType) }
    }

    suspend fun countAdShow(adType: AdMaterialType) {
        // Quick check outside the lock. The flag is re-read from storage inside the lock, so a
        // call queued behind a successful commit still returns.
        if (isCommitted) return
        mutex.withLock {
            try {
                isCommitted = MmkvUtils.getBoolean("IS_COMMIT_AD_UP", false)
                if (isCommitted) return // 已发送成功

                // 获取当前总计数
                val totalAdShowCountKey = "ad_show_count_total"
                // mmkv is force-unwrapped, so a null instance throws into the catch and this
                // impression is not counted. For example, a stored 4 becomes 5.
                val totalCount = MmkvUtils.mmkv!!.decodeInt(totalAdShowCountKey, 0) + 1

                // 保存计数
                MmkvUtils.putValue(totalCount, totalAdShowCountKey)
                com.bumptech.glide.AppUtils.d(
                    "AdShowCountManager",
                    "广告展示次数记录: ${adType.type} = $totalCount, 总次数 = $totalCount  目标${threshold ?: 0.0}"
                )

                // The threshold is cached for the process. If the config has no AD_UP track it
                // stays null, and the fetch repeats on the next impression.
                if (threshold == null){
                    // 获取上报配置
                    val response = getBehaviorConfig()
                    val track = response?.tracks?.firstOrNull { it.mapType == "AD_UP" }
                    threshold = track?.opValue
                }

                // 检查是否达到阈值
                if (threshold != null)
                    // A threshold of 0 disables reporting. With a threshold of 5, the report is
                    // attempted on the fifth impression and on each later one until a send
                    // succeeds.
                    if(threshold != 0)
                        if (totalCount >= (threshold as Int)) {
                            com.bumptech.glide.AppUtils.d("AdShowCountManager", "广告展示次数达到目标: ${adType.type} = $totalCount")
                            // 发送上报
                            val request =
                                BehaviorRequest().obtain(op = "AD_UP", score = threshold)
                            val result = BehaviorManager.sendBehavior(request)
                            // Only a non-null result marks the report as done.
                            if (result != null) {
                                isCommitted = true
                                MmkvUtils.putValue(true, "IS_COMMIT_AD_UP")
                            }
                        }
            } catch (e: Exception) {
                com.bumptech.glide.AppUtils.e("AdShowCountManager", "记录广告展示次数失败: ${e.message}")
            }
        }
    }
}
