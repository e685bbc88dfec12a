/*
 * Runs one of seven static actions on a StyledPlayerControlViewLayoutManager, chosen by the id
 * fixed at construction, so one Runnable class can be posted for several deferred layout tasks.
 * Each case passes the stored target as its only argument and then returns.
 */
package com.google.android.exoplayer2.ui;

public final class LayoutManagerRunnable implements Runnable {
    // Selects which layout manager action runs.
    public final int id;
    public final StyledPlayerControlViewLayoutManager target;

    public LayoutManagerRunnable(StyledPlayerControlViewLayoutManager target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Ids 0 through 5 each select their own action; any other id, including negative ones,
        // falls to the default action.
        switch (this.id) {
            case 0:
                StyledPlayerControlViewLayoutManager.oOooOęoOooOၑę(this.target);
                return;
            case 1:
                StyledPlayerControlViewLayoutManager.oOoooĚoOoooюĚ(this.target);
                return;
            case 2:
                StyledPlayerControlViewLayoutManager.O0o0OŮO0o0OࢎŮ(this.target);
                return;
            case 3:
                StyledPlayerControlViewLayoutManager.oOOooşoOOooವş(this.target);
                return;
            case 4:
                StyledPlayerControlViewLayoutManager.O0OOoŨO0OOoચŨ(this.target);
                return;
            case 5:
                StyledPlayerControlViewLayoutManager.O0o00ŬO0o00̹Ŭ(this.target);
                return;
            default:
                StyledPlayerControlViewLayoutManager.O000oŠO000o͗Š(this.target);
                return;
        }
    }
}
