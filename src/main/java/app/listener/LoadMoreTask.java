/*
 * Runnable that passes a layout manager and a load-more module to one of two static
 * BaseLoadMoreModule methods, chosen by type. Only the order of the constructor's arguments sets
 * type, so swapping them changes which method run calls.
 */
package app.listener;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;

/** @noinspection unused*/
public final class LoadMoreTask implements Runnable {
    // 决定 run() 调用哪一个回调
    public final int type;
    public final RecyclerView.LayoutManager layoutManager;
    public final BaseLoadMoreModule loadMoreModule;

    /**
     * Layout manager first sets type 1, so run takes the default branch.
     */
    public LoadMoreTask(RecyclerView.LayoutManager layoutManager, BaseLoadMoreModule loadMoreModule) {
        this.type = 1;
        this.layoutManager = layoutManager;
        this.loadMoreModule = loadMoreModule;
    }

    @Override
    public final void run() {
        int type = this.type;
        BaseLoadMoreModule module = this.loadMoreModule;
        RecyclerView.LayoutManager manager = this.layoutManager;
        switch (type) {
            case 0:
                BaseLoadMoreModule.oOoOŞoOoO๓Ş(manager, module);
                return;
            default:
                BaseLoadMoreModule.oOoooĚoOoooюĚ(manager, module);
                return;
        }
    }

    /**
     * Module first sets type 0, so run takes case 0.
     */
    public LoadMoreTask(BaseLoadMoreModule loadMoreModule, RecyclerView.LayoutManager layoutManager) {
        this.type = 0;
        this.loadMoreModule = loadMoreModule;
        this.layoutManager = layoutManager;
    }
}
