/*
 * Session start, batch-event and termination callbacks, each given a timestamp and name; two also
 * receive JSON properties.
 */
package app.tracker;

import org.json.JSONObject;

public interface SessionListener {

    void onSessionBatchEvent(long ts, String name, JSONObject props);

    void onSessionStart(long ts, String name);

    void onSessionTerminate(long ts, String name, JSONObject props);
}
