// Stand-in for the Pangle/GroMore ad SDK (not served; ad services are not rebuilt): init and
// start succeed and every load reports that no ad is available, unless a test asks for ads.
package com.bytedance.sdk.openadsdk;

public final class CSJAdError {
    private final int code;
    private final String msg;

    public CSJAdError(int code, String msg) { this.code = code; this.msg = msg; }
    public int getCode() { return code; }
    public String getMsg() { return msg; }
}
