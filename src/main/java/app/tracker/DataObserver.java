/*
 * Callbacks for identifier, A/B and remote config updates; only onRemoteIdGet declares
 * JSONException, so its caller must catch or declare it.
 */
package app.tracker;

import org.json.JSONException;
import org.json.JSONObject;

public interface DataObserver {

    void onAbVidsChange(String vids, String tea);

    void onIdLoaded(String deviceId, String installId, String ssId);

    void onRemoteAbConfigGet(boolean configChanged, JSONObject abConfig);

    void onRemoteConfigGet(boolean isNewUser, JSONObject config);

    void onRemoteIdGet(boolean changed, String deviceId, String installId, String ssId, String regionType, String apiUrl, String statsUrl) throws JSONException;
}
