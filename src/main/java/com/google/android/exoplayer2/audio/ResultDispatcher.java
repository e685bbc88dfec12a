/*
 * Runnable that reports a success or failure result on the UI. Type 2 updates
 * ActivityFontDetailsInstall; every other type shows a toast through a Context.
 */
package com.google.android.exoplayer2.audio;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.prisanex.splash.ui.ActivityFontDetailsInstall;
import com.prisanex.splash.ui.FontAction;

public final class ResultDispatcher implements Runnable {
    // Selects what run() does with the target and flag
    public final int type;
    public final Object target;
    public final boolean success;

    public ResultDispatcher(int type, Object target, boolean success) {
        this.type = type;
        this.target = target;
        this.success = success;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The target must match the type: a non-activity target with type 2, or a non-Context one
        // otherwise, throws ClassCastException.
        switch (type) {
            case 2:
                ActivityFontDetailsInstall activityFontDetailsInstall = (ActivityFontDetailsInstall) target;
                // On failure, type 2 leaves the activity unchanged.
                if (success) {
                    // currentAction is set before updateButtons() runs, so that call already sees
                    // APPLY.
                    activityFontDetailsInstall.currentAction = FontAction.APPLY;
                    activityFontDetailsInstall.updateButtons();
                    return;
                }
                return;
            // Every type other than 2 treats target as a Context and shows a short toast, one
            // message for success and one for failure.
            default:
                Context context = (Context) target;
                if (success) {
                    Toast.makeText(context, "已保存至相册", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
                    return;
                }
        }
    }

    /**
     * Second constructor taking the Context first; it fills the same three fields as the other
     * one, just with a different argument order.
     */
    public ResultDispatcher(Context context, int type, boolean success) {
        this.type = type;
        this.success = success;
        this.target = context;
    }
}
