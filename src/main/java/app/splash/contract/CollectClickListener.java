package app.splash.contract;

import android.view.View;

import com.dradedor.sjmfztmh.splash.adapter.CollectAdapter;
import com.dradedor.sjmfztmh.splash.data.CollectedWallpaper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** @noinspection unused*/
public final class CollectClickListener implements View.OnClickListener {

    // 0：取消选中；1：选中；其他：按选择模式切换或打开
    public final int type;

    public final CollectedWallpaper wallpaper;

    public final CollectAdapter adapter;

    public final int position;

    /**
     * This constructor always sets type 2, the default branch: it toggles selection in selection
     * mode and opens the wallpaper otherwise.
     */
    public CollectClickListener(CollectAdapter collectAdapter, CollectedWallpaper collectedWallpaper, int position) {
        this.type = 2;
        this.adapter = collectAdapter;
        this.wallpaper = collectedWallpaper;
        this.position = position;
    }

    /**
     * Type 0 forces deselect and type 1 forces select; any other value behaves like the
     * three-argument constructor.
     */
    public CollectClickListener(CollectedWallpaper collectedWallpaper, CollectAdapter collectAdapter, int position, int type) {
        this.type = type;
        this.wallpaper = collectedWallpaper;
        this.adapter = collectAdapter;
        this.position = position;
    }
    @Override
    public final void onClick(View view) {
        int type = this.type;
        CollectAdapter collectAdapter = this.adapter;
        CollectedWallpaper collectedWallpaper = this.wallpaper;
        int position = this.position;
        switch (type) {
            case 0:
                collectedWallpaper.setSelected(false);
                // Only this row is redrawn, so position must be the row's current adapter index or
                // the wrong row refreshes.
                collectAdapter.notifyItemChanged(position);
                Function0 onItemSelect = collectAdapter.onItemSelect;
                // onItemSelect is called without a null check, so the adapter must set it before
                // any click.
                onItemSelect.invoke();
                return;
            case 1:
                collectedWallpaper.setSelected(true);
                collectAdapter.notifyItemChanged(position);
                Function0 onItemSelect2 = collectAdapter.onItemSelect;
                onItemSelect2.invoke();
                return;

            default: {
                if (collectAdapter.selectionMode) {
                    collectedWallpaper.setSelected(!collectedWallpaper.isSelected());
                    collectAdapter.notifyItemChanged(position);
                    Function0 onItemSelect3 = collectAdapter.onItemSelect;
                    onItemSelect3.invoke();
                } else {
                    Function1 onItemClick = collectAdapter.onItemClick;
                    // Outside selection mode the selection state is untouched, and the wallpaper
                    // goes to onItemClick, which must be non-null.
                    onItemClick.invoke(collectedWallpaper);
                }
                return;
            }
        }
    }
}
