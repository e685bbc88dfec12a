package com.google.android.exoplayer2.ui;

import android.view.View;

/**
 * Click listener that forwards every click, with the clicked view, to one static handler on the
 * control view it was built for.
 */
public final class StyledPlayerControlViewClickListener implements View.OnClickListener {
    // Selects the handler; only one exists here, so it is not read.
    public final int id;
    public final StyledPlayerControlView target;

    public StyledPlayerControlViewClickListener(StyledPlayerControlView target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        StyledPlayerControlView.oOooOęoOooOၑę(this.target, view);
    }
}
