/*
 * Click handler that dismisses the dialog it was given. The mode 0 branch and the default branch
 * do the same thing, so the mode value does not change the behavior.
 */
package com.prisanex.splash.ui;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
