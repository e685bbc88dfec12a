package com.prisanex.splash.ui;

import android.content.DialogInterface;

public final class FontRemoveConfirmListener implements DialogInterface.OnClickListener {
    public final ActivityFontDetailsRemove activity ;

    public FontRemoveConfirmListener(ActivityFontDetailsRemove activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // User confirmed removal: show loading and close the dialog
        // This listener only shows the loader and closes the dialog; the removal itself is not
        // started here.
        activity.showLoading() ;
        dialogInterface.dismiss() ;
    }
}
