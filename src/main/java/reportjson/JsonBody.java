/*
 * Thin wrapper over a JSONObject whose put never throws to the caller.
 */
package reportjson;

import android.content.Context;

import org.json.JSONObject;

import errorlogger.SdkState;

public final class JsonBody {
	public final JSONObject json;

	public JsonBody(){json = new JSONObject();}
	public JsonBody(JSONObject json){this.json = json;}
	
	public final void put(String key, Object value){
		// Any exception from JSONObject.put is swallowed, so a rejected value leaves the key
		// unset.
		try{
			json.put(key, value);
		}catch(Exception ignored){
			Context context = SdkState.appContext;
		}
	}
}
