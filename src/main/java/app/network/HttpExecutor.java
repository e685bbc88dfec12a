/*
 * Performs one HTTP request and returns the raw response bytes, or throws HttpException.
 */
package app.network;

import java.util.Map;

import org.json.JSONObject;

public interface HttpExecutor {
    byte[] execute(byte method, String url, JSONObject jsonObject, Map headers, byte bodyType, boolean isCompress, int maxBytes) throws HttpException;
}
