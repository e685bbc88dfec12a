/*
 * Reacts to a permission result for the host fragment: when the callback's request code equals the
 * one stored under request_code in the host's arguments, that code is removed from the shared
 * registry while holding its class lock, and a delayed check is scheduled.
 */
package app.permission.fragment;

import android.os.BaseBundle;

import java.util.ArrayList;

import app.permission.host.PermissionHost;
import app.permission.request.RequestCodeRegistry;

public final class ResultHolder extends TaskRunner {
    @Override // app.permission.fragment.TaskRunner
    public final void onPermissionResult(int requestCode) {
        BaseBundle bundle = this.host.getArguments();
        int mCurrentRequestCode = bundle == null ? 0 : bundle.getInt("request_code");
        if (requestCode != mCurrentRequestCode) {
            return;
        }
        ArrayList arrayList = RequestCodeRegistry.requestCodes;
        synchronized (RequestCodeRegistry.class) {
            RequestCodeRegistry.requestCodes.remove(Integer.valueOf(mCurrentRequestCode));
        }
        scheduleCheck();
    }

    public ResultHolder(PermissionHost host) {
        super(host);
    }
}
