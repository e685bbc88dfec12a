/*
 * Sets two TextViews back to the colors captured at construction whenever the dialog closes, by
 * whatever route. Highlight colors applied while the dialog was open therefore do not stay after
 * it is gone.
 */
package com.ads.splash.util;

import android.content.DialogInterface;
import android.widget.TextView;

public final class ColorRestoreOnDismissListener implements DialogInterface.OnDismissListener {
    public final TextView firstView;
    public final int firstColor;
    public final TextView secondView;
    public final int secondColor;

    public ColorRestoreOnDismissListener(TextView firstView, int firstColor, TextView secondView, int secondColor) {
        this.firstView = firstView;
        this.firstColor = firstColor;
        this.secondView = secondView;
        this.secondColor = secondColor;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.firstView.setTextColor(this.firstColor);
        this.secondView.setTextColor(this.secondColor);
    }
}
