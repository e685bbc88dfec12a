/*
 * Receives events either as separate fields or as a name with JSON properties.
 */
package app.tracker;

import org.json.JSONObject;

public interface EventCallback {

    void onEvent(String category, String tag, String event, long eventId, long labelId, String params);

    void onEventV3(String event, JSONObject props);
}
