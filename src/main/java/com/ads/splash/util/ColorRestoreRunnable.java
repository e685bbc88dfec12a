/*
 * Sets two TextViews to stored colors and then dismisses the dialog. ColorSwapClickListener builds
 * it with the colors passed in swapped order. As a result, each view ends with the color the other
 * view received on click.
 */
package com.ads.splash.util;

import android.app.AlertDialog;
import android.widget.TextView;

public final class ColorRestoreRunnable implements Runnable {
    public final AlertDialog dialog;
    public final TextView firstView;
    public final int firstColor;
    public final TextView secondView;
    public final int secondColor;

    public ColorRestoreRunnable(int firstColor, int secondColor, AlertDialog dialog, TextView firstView, TextView secondView) {
        this.dialog = dialog;
        this.firstView = firstView;
        this.firstColor = firstColor;
        this.secondView = secondView;
        this.secondColor = secondColor;
    }

    @Override
    public final void run() {
        firstView.setTextColor(this.firstColor);
        this.secondView.setTextColor(this.secondColor);
        this.dialog.dismiss();
    }
}
