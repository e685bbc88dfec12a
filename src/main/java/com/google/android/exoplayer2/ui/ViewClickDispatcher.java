/*
 * Forwards a click to a handler on one of three StyledPlayerControlView inner types, chosen by id,
 * passing the clicked view along unchanged.
 */
package com.google.android.exoplayer2.ui;

import android.view.View;

public final class ViewClickDispatcher implements View.OnClickListener {
    // Selects which target type handles the click.
    public final int id;
    public final Object target;

    public ViewClickDispatcher(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.id;
        // The target is cast to suit the id (0 an audio track adapter, 1 a setting view holder,
        // any other value a text track adapter), so a mismatched pair throws ClassCastException
        // when clicked.
        if (i == 0) {
            StyledPlayerControlView.AudioTrackSelectionAdapter.oOoooĚoOoooюĚ((StyledPlayerControlView.AudioTrackSelectionAdapter) this.target, view);
        } else if (i == 1) {
            StyledPlayerControlView.SettingViewHolder.oOooOęoOooOၑę((StyledPlayerControlView.SettingViewHolder) this.target, view);
        } else {
            StyledPlayerControlView.TextTrackSelectionAdapter.oOoooĚoOoooюĚ((StyledPlayerControlView.TextTrackSelectionAdapter) this.target, view);
        }
    }
}
