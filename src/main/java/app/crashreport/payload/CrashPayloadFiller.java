/*
 * Builds the JSON body for a crash upload from an integer type code. The constructor maps the code
 * to a CrashType for the parent. fillParams lets the parent fill the body first, then attaches a
 * header holding the SDK parameters, the device id from SdkState's encryptor and the configured
 * app name. Type 1 also copies version fields; types other than 0 and 1 add the process name.
 */
package app.crashreport.payload;

import android.content.Context;

import com.bytedance.sdk.component.utils.k;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.network2.CrashType;
import errorlogger.SdkState;
import api.ApiResponse;
import o0oOu1c2o0oOu42au1c2.HeaderBuilder;
import reportjson.JsonBody;

public final class CrashPayloadFiller extends PayloadFiller {
    /**
     * Kept so fillParams can pick its branch; the same code chose the CrashType passed to the
     * parent.
     */
    public final int type;

    public CrashPayloadFiller(Context context, CrashConfig config, ApiResponse api, int type) {
        // 1 gives JAVA, 2 gives ANR, and any other value, 0 included, gives CUSTOM_JAVA.
        super(type == 1 ? CrashType.JAVA : type == 2 ? CrashType.ANR : CrashType.CUSTOM_JAVA, context, config, api);
        this.type = type;
    }

    @Override
    public final JsonBody fillParams(JsonBody params) {
        // Type 0 gets only the header, type 1 adds version fields, and every other code, 2
        // included, adds the process name.
        switch (type){
            case 0 -> {
                super.fillParams(params);

                // The header is rebuilt on each call from the current SDK parameters. device_id is
                // written straight into its JSONObject, and the app name is set before that object
                // is stored under header.
                HeaderBuilder headerBuilder = HeaderBuilder.create(this.context);
                headerBuilder.setParams(SdkState.sdk.getParams());
                String deviceId = SdkState.getEncryptor().getDeviceId();
                JSONObject header = headerBuilder.json;
                try {
                    header.put("device_id", deviceId);
                } catch (JSONException e) {
                    // The exception is handed to k.zw and the header is still attached, just
                    // without device_id.
                    k.zw(e);
                }
                headerBuilder.setAppName(this.config.getAppName());
                params.put("header", headerBuilder.json);
                return params;
            }
            case 1 -> {
                super.fillParams(params);

                /** 上报应用数量（目前传1） */
                params.put("app_count", 1);

                /** 上报魔法标签 */
                params.put("magic_tag", "ss_app_log");

                // Copy version info from the SDK params into the crash-specific fields
                Map filled = SdkState.sdk.getParams();
                // The SDK's app_version moves to crash_version and version_name takes over
                // app_version; with app_version 1.2.3 and version_name 1.2, the body gets
                // crash_version 1.2.3 and app_version 1.2.
                if (filled.containsKey("app_version"))
                    params.put("crash_version", filled.get("app_version"));
                if (filled.containsKey("version_name"))
                    params.put("app_version", filled.get("version_name"));
                if (filled.containsKey("version_code")) {
                    try {
                        // A numeric string such as 120 is stored as the int 120; anything
                        // Integer.parseInt rejects, such as 1.2, is stored as the raw value.
                        params.put("crash_version_code", Integer.parseInt(filled.get("version_code").toString()));
                    } catch (Exception e) {
                        params.put("crash_version_code", filled.get("version_code"));
                    }
                }
                if (filled.containsKey("update_version_code")) {
                    try {
                        params.put("crash_update_version_code", Integer.parseInt(filled.get("update_version_code").toString()));
                    } catch (Exception e) {
                        params.put("crash_update_version_code", filled.get("update_version_code"));
                    }
                }

                HeaderBuilder headerBuilder = HeaderBuilder.create(this.context);
                headerBuilder.setParams(SdkState.sdk.getParams());
                String deviceId = SdkState.getEncryptor().getDeviceId();
                JSONObject header = headerBuilder.json;
                try {
                    header.put("device_id", deviceId);
                } catch (JSONException e) {
                    k.zw(e);
                }
                headerBuilder.setAppName(this.config.getAppName());
                params.put("header", headerBuilder.json);

                // Receives the body, the header builder and this filler's CrashType once the
                // header is in place.
                com.bumptech.glide.oOoOu15eoOoOue53u15e.Oo0OoƃOo0Oo෦ƃ(params, headerBuilder, this.crashType);

                return params;
            }
            default -> {
                super.fillParams(params);

                HeaderBuilder headerBuilder = HeaderBuilder.create(this.context);
                headerBuilder.setParams(SdkState.sdk.getParams());
                String deviceId = SdkState.getEncryptor().getDeviceId();
                JSONObject header = headerBuilder.json;
                try {
                    header.put("device_id", deviceId);
                } catch (JSONException e) {
                    k.zw(e);
                }
                headerBuilder.setAppName(this.config.getAppName());
                params.put("header", headerBuilder.json);

                // Only this branch records the current process name.
                params.put("process_name", com.bumptech.glide.AppUtils.getCurrentProcessName());
                com.bumptech.glide.oOoOu15eoOoOue53u15e.Oo0OoƃOo0Oo෦ƃ(params, headerBuilder, this.crashType);
                return params;
            }
        }
    }
}
