/*
 * Base helper tied to one permission host: subclasses override the two callback hooks, which do
 * nothing here, and call scheduleCheck when a request is finished. scheduleCheck reads the
 * requested permissions from the host's arguments, takes the largest delay any of them reports for
 * the activity, and posts a task that far ahead on the shared main handler, tagged with lock.
 * removeFragment detaches the host fragment and sets removed.
 */
package app.permission.fragment;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;

import androidx.activity.O000ou160O000ou357u160_2;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.TargetDispatcher;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.AppUtils;
import com.hjq.permissions.fragment.impl.support.PermissionFragmentSupport;
import com.hjq.permissions.permission.base.IPermission;

import java.util.List;

import app.permission.host.FragmentHost;
import app.permission.host.PermissionHost;
import app.permission.util.MainHandler;

public abstract class TaskRunner {
    public final PermissionHost host;
    public boolean removed;
    /**
     * Token for every task posted by scheduleCheck; Handler.removeCallbacksAndMessages given this
     * object cancels all of them at once.
     */
    public final Object lock = new Object();

    public void onPermissionResult(int i) {
    }

    public void onPermissionRetry(int i) {
    }

    public TaskRunner(PermissionHost host) {
        this.host = host;
    }

    @Nullable
    public Activity getActivity() {
        return this.host.getActivity();
    }

    public void requestPermissions(@NonNull String[] strArr, @IntRange(from = 1, to = 65535) int i) {
        try {
            this.host.requestPermissions(strArr, i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void scheduleCheck() {
        Activity activity = getActivity();
        if (AppUtils.isActivityGone(activity)) {
            return;
        }
        // Stays 0 when there are no arguments, no permissions or every delay is 0, so the check
        // runs without waiting; delays 0, 300 and 500 give 500 ms.
        int interval = 0;
        TargetDispatcher delayCheckTask = new TargetDispatcher(this, 15);
        Bundle arguments = this.host.getArguments();
        List permissions;
        if (arguments == null) {
            permissions = null;
        } else if (Build.VERSION.SDK_INT >= 33) {
            permissions = O000ou160O000ou357u160_2.O0OooūO0Oooېū(arguments);
        } else {
            permissions = arguments.getParcelableArrayList("request_permissions");
        }
        // Wait as long as the slowest requested permission needs before checking again
        if (permissions != null) {
            for (IPermission permission : (List<IPermission>) permissions) {
                int delayScanTime = permission.O000oŠO000o͗Š(activity);
                if (delayScanTime != 0) {
                    interval = Math.max(interval, delayScanTime);
                }
            }
        }
        long delayMillis = interval;
        Handler handler = MainHandler.handler;
        long safeDelay = delayMillis < 0L ? 0L : delayMillis;
        // postAtTime takes an absolute time on the uptimeMillis clock, so the delay is added to
        // the current uptime.
        handler.postAtTime(delayCheckTask, this.lock, SystemClock.uptimeMillis() + safeDelay);
    }

    public final void removeFragment() {
        FragmentHost fragmentHost = this.host;
        // Nothing happens, and removed stays false, if the fragment is detached, already being
        // removed, or its activity is gone.
        if (!fragmentHost.isAdded() || fragmentHost.isRemoving()) {
            return;
        }
        Activity activity = getActivity();
        if (AppUtils.isActivityGone(activity)) {
            return;
        }
        this.removed = true;
        // The cast requires the host to be a PermissionFragmentSupport fragment.
        PermissionFragmentSupport permissionFragmentSupport = (PermissionFragmentSupport) fragmentHost;
        FragmentManager fragmentManager = permissionFragmentSupport.getFragmentManager();
        if (fragmentManager != null) {
            // commitAllowingStateLoss lets the removal go through even after the activity has
            // saved its state, where commit would throw.
            fragmentManager.beginTransaction().remove(permissionFragmentSupport).commitAllowingStateLoss();
        }
    }
}
