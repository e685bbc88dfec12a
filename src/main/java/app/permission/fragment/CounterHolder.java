/*
 * Handles retry callbacks for the host fragment's permission request: callbacks for another
 * request code are ignored, and matching ones first use up retryCount before the code is released
 * from the shared registry and a delayed check is scheduled.
 */
package app.permission.fragment;

import android.os.BaseBundle;

import java.util.ArrayList;

import app.permission.host.PermissionHost;
import app.permission.request.RequestCodeRegistry;

public final class CounterHolder extends TaskRunner {
    /**
     * Matching retry callbacks to absorb before releasing; as a fresh field it is 0, so the first
     * matching callback releases unless this was raised first.
     */
    public int retryCount;

    @Override // app.permission.fragment.TaskRunner
    public final void onPermissionRetry(int requestCode) {
        BaseBundle bundle = this.host.getArguments();
        // A host without arguments reads as request code 0, so only a callback carrying 0 would
        // match.
        int mCurrentRequestCode = bundle == null ? 0 : bundle.getInt("request_code");
        if (requestCode != mCurrentRequestCode) {
            return;
        }
        // Example: with retryCount 2, the first two matching callbacks bring it to 0 and the third
        // one releases and schedules.
        if (this.retryCount <= 0) {
            ArrayList arrayList = RequestCodeRegistry.requestCodes;
            synchronized (RequestCodeRegistry.class) {
                RequestCodeRegistry.requestCodes.remove(Integer.valueOf(mCurrentRequestCode));
            }
            scheduleCheck();
            return;
        }
        this.retryCount--;
    }

    public CounterHolder(PermissionHost host) {
        super(host);
    }
}
