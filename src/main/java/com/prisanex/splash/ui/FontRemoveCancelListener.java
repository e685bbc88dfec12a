package com.prisanex.splash.ui;

import android.content.DialogInterface;

public final class FontRemoveCancelListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // User canceled removal, just close the dialog
        dialogInterface.dismiss();
    }
}
