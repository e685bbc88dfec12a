package com.prisanex.splash.ui;

import android.app.Dialog;
import android.view.View;

/**
 * Click listener that only dismisses the dialog. The mode value selects a branch, but both
 * branches behave the same.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog, int i) {
        this.mode = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        int i = this.mode;

        switch (i) {
            case 0:
                int i2 = ActivityCollect.DEFAULT_FLAG2;
                dialog.dismiss();
                return;
            default:
                int i3 = ActivityMyCache.DEFAULT_FLAG;
                dialog.dismiss();
                return;
        }
    }
}
