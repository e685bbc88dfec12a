/*
 * Receives launch, page-enter and page-leave notifications, each with a JSON info object.
 */
package app.tracker;

import org.json.JSONObject;

public interface PageLifecycleListener {

    void onLaunch(JSONObject info);

    void onPageEnter(JSONObject info);

    void onPageLeave(JSONObject info);
}
