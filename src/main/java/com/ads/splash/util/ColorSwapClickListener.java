package com.ads.splash.util;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

/**
 * Briefly highlights two labels with new colours, then after 200 ms restores them and closes the
 * dialog.
 */
public final class ColorSwapClickListener implements View.OnClickListener {
    public final TextView firstView;
    public final int firstColor;
    public final TextView secondView;
    public final int secondColor;
    public final AlertDialog dialog;

    /**
     * The argument order differs from the field order: colours come first, then dialog, then the
     * two views.
     */
    public ColorSwapClickListener(int i, int i2, AlertDialog alertDialog, TextView textView, TextView textView2) {
        this.firstView = textView;
        this.firstColor = i;
        this.secondView = textView2;
        this.secondColor = i2;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.firstColor;
        int i2 = this.secondColor;
        AlertDialog alertDialog = this.dialog;
        TextView textView = this.firstView;
        textView.setTextColor(i);
        TextView textView2 = this.secondView;
        textView2.setTextColor(i2);
        // The colours are passed swapped, so the runnable puts firstView back to secondColor and
        // secondView back to firstColor. If the original colours are not those two values, they
        // are not restored.
        textView.postDelayed(new ColorRestoreRunnable(i2, i, alertDialog, textView, textView2), 200L);
    }
}
