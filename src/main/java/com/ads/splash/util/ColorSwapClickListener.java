/*
 * On click, gives firstView firstColor and secondView secondColor. After 200 ms it runs a
 * ColorRestoreRunnable that swaps those colors between the views and dismisses the dialog. This
 * leaves a brief color flash before the dialog closes.
 */
package com.ads.splash.util;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

public final class ColorSwapClickListener implements View.OnClickListener {
    public final TextView firstView;
    public final int firstColor;
    public final TextView secondView;
    public final int secondColor;
    public final AlertDialog dialog;

    public ColorSwapClickListener(int firstColor, int secondColor, AlertDialog dialog, TextView firstView, TextView secondView) {
        this.firstView = firstView;
        this.firstColor = firstColor;
        this.secondView = secondView;
        this.secondColor = secondColor;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        firstView.setTextColor(firstColor);
        secondView.setTextColor(secondColor);
        // The colors are passed as (secondColor, firstColor), so the runnable gives firstView
        // secondColor and secondView firstColor.
        firstView.postDelayed(new ColorRestoreRunnable(secondColor, firstColor, dialog, firstView, secondView), 200L);
    }
}
