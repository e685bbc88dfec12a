package app.splash.contract;

import android.view.View;

import com.dradedor.sjmfztmh.splash.adapter.CacheAdapter;
import com.dradedor.sjmfztmh.splash.data.CollectedWallpaper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** @noinspection unused*/
 public final class  SelectClickListener implements View.OnClickListener {
    // 0：取消选中；1：选中；其他：按选择模式切换或打开
    public final int type;
    public final CollectedWallpaper wallpaper;
    public final CacheAdapter adapter;
    public final int position;

    /**
     * This constructor always sets type 2, the default branch: it toggles selection in selection
     * mode and opens the wallpaper otherwise.
     */
    public SelectClickListener(CacheAdapter collectAdapter, CollectedWallpaper collectWallpaper, int position) {
        this.type = 2;
        this.adapter = collectAdapter;
        this.wallpaper = collectWallpaper;
        this.position = position;
    }

    /**
     * Type 0 forces deselect and type 1 forces select; any other value behaves like the
     * three-argument constructor.
     */
    public SelectClickListener(
            CollectedWallpaper collectWallpaper, CacheAdapter collectAdapter, int position, int type) {
        this.type = type;
        this.wallpaper = collectWallpaper;
        this.adapter = collectAdapter;
        this.position = position;
    }
    @Override
    public final void onClick(View view) {
        int type =this.type;
        CacheAdapter cacheAdapter = this.adapter;
        CollectedWallpaper collectWallpaper = this.wallpaper;
        int position = this.position;
        switch (type) {
            case 0:
                collectWallpaper.setSelected(false);
                // Only this row is redrawn, so position must be the row's current adapter index or
                // the wrong row refreshes.
                cacheAdapter.notifyItemChanged(position);
                Function0 onItemSelect = cacheAdapter.onItemSelect;
                // onItemSelect is called without a null check, so the adapter must set it before
                // any click.
                onItemSelect.invoke();
                return;

            case 1:
                collectWallpaper.setSelected(true);
                cacheAdapter.notifyItemChanged(position);
                Function0 onItemSelect2 = cacheAdapter.onItemSelect;
                onItemSelect2.invoke();
                return;

            default: {
                if (cacheAdapter.selectionMode) {
                    collectWallpaper.setSelected(!collectWallpaper.isSelected());
                    cacheAdapter.notifyItemChanged(position);
                    Function0 onItemSelect3 = cacheAdapter.onItemSelect;
                    onItemSelect3.invoke();
                } else {
                    Function1 onItemClick = cacheAdapter.onItemClick;
                    // Outside selection mode the selection state is untouched, and the wallpaper
                    // goes to onItemClick, which must be non-null.
                    onItemClick.invoke(collectWallpaper);
                }

                return;
            }
        }
    }
}
