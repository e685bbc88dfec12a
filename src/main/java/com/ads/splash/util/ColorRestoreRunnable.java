package com.ads.splash.util;

import android.app.AlertDialog;
import android.widget.TextView;

/**
 * Delayed step that sets the final label colours and then dismisses the dialog.
 */
public final class ColorRestoreRunnable implements Runnable {
    public final AlertDialog dialog;
    public final TextView firstView;
    public final int firstColor;
    public final TextView secondView;
    public final int secondColor;

    public ColorRestoreRunnable(int i, int i2, AlertDialog alertDialog, TextView textView, TextView textView2) {
        this.dialog = alertDialog;
        this.firstView = textView;
        this.firstColor = i;
        this.secondView = textView2;
        this.secondColor = i2;
    }

    @Override
    public final void run() {
        TextView textView = this.firstView;
        textView.setTextColor(this.firstColor);
        this.secondView.setTextColor(this.secondColor);
        // Dismiss runs last, so any dismiss listener sees the colours already set here and may
        // overwrite them.
        this.dialog.dismiss();
    }
}
