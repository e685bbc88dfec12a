/*
 * Receives tracker SDK callbacks as a DataObserver. Only the remote A/B config callback has a
 * visible effect: it logs the full JSON, and only when AppUtils logging is enabled.
 */
package com.dream.common.manager

import com.orhanobut.logger.Logger
import org.json.JSONObject
import app.tracker.AppLogContext
import app.tracker.DataObserver

class TrackerConfigListener : DataObserver {

    override fun onIdLoaded(guid: String, did: String, gaid: String) {
    }

    override fun onRemoteIdGet(flag: Boolean, oaid: String?, aid: String, guid: String, did: String, gaid: String, shadow: String) {
        val deviceId: String = AppLogContext.tracker.did
    }


    override fun onRemoteConfigGet(flag: Boolean, config: JSONObject?) {
    }

    override fun onAbVidsChange(aid: String, vidList: String) {}

    override fun onRemoteAbConfigGet(flag: Boolean, jsonObject: JSONObject) {
        // The JSON is serialised before the logging check, so toString runs even when nothing is
        // logged.
        var s = jsonObject.toString()
        if (com.bumptech.glide.AppUtils.logEnabled) {
            // Logger.t applies this tag to this single log call only.
            Logger.t("---测试---返回全部进组信息").i(s)
        }

    }

}
