/*
 * Click handler for a wallpaper row in CacheAdapter. Type 0 deselects the item and type 1 selects
 * it. Any other type either toggles the selection when the adapter's selectionMode is on, or hands
 * the wallpaper to onItemClick. After every selection change it refreshes just that row by
 * position and calls onItemSelect so the owning screen can react.
 */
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
    /**
     * Row index stored at construction and used by notifyItemChanged; a moved row keeps the old
     * value.
     */
    public final int position;

    /**
     * Constructor without a type argument always sets type 2, so clicks toggle or open.
     */
    public SelectClickListener(CacheAdapter adapter, CollectedWallpaper wallpaper, int position) {
        this.type = 2;
        this.adapter = adapter;
        this.wallpaper = wallpaper;
        this.position = position;
    }

    public SelectClickListener(
            CollectedWallpaper wallpaper, CacheAdapter adapter, int position, int type) {
        this.type = type;
        this.wallpaper = wallpaper;
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                wallpaper.setSelected(false);
                adapter.notifyItemChanged(position);
                // onItemSelect is taken from the adapter on each click rather than stored in the
                // listener.
                Function0 onItemSelect = adapter.onItemSelect;
                onItemSelect.invoke();
                return;

            case 1:
                wallpaper.setSelected(true);
                adapter.notifyItemChanged(position);
                Function0 onItemSelect2 = adapter.onItemSelect;
                onItemSelect2.invoke();
                return;

            default: {
                if (adapter.selectionMode) {
                    // Inverts the stored flag, for example true becomes false.
                    wallpaper.setSelected(!wallpaper.isSelected());
                    adapter.notifyItemChanged(position);
                    Function0 onItemSelect3 = adapter.onItemSelect;
                    onItemSelect3.invoke();
                } else {
                    Function1 onItemClick = adapter.onItemClick;
                    onItemClick.invoke(wallpaper);
                }

                return;
            }
        }
    }
}
