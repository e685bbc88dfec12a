/*
 * Reacts to a tap on a wallpaper by starting ActivityWallPaperPage. It passes a copy of the full
 * list, the tapped item's index and the adapter's wallpaper type. The adapter supplies both the
 * Context used to build and start the Intent and the type value.
 */
package com.dradedor.sjmfztmh.splash.adapter;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import com.dradedor.sjmfztmh.splash.data.WallpaperContents;
import com.prisanex.splash.ui.ActivityWallPaperPage;

import app.splash.contract.WallpaperClickCallback;

public final class WallpaperListHolder implements WallpaperClickCallback {
    public final List items ;
    public final WallpaperAdapter adapter ;

    public WallpaperListHolder(List items, WallpaperAdapter adapter) {
        this.items = items;
        this.adapter = adapter;
    }

    /** Opens the wallpaper pager on the whole list, at the tapped wallpaper. */
    @Override
    public void onItemClick(WallpaperContents item) {
        Intent intent = new Intent(adapter.getMContext(), ActivityWallPaperPage.class);
        // Wrapping items in a new ArrayList snapshots the list at tap time and lets putExtra take
        // the Serializable overload, whatever List type items is.
        intent.putExtra("wallpaper_list", new ArrayList<>(items));
        // indexOf gives -1 when no element equals the item, and clamping to 0 then opens the pager
        // at the first wallpaper.
        intent.putExtra("initial_position", Math.max(0, items.indexOf(item)));
        intent.putExtra("wallpaperType", adapter.getWallpaperType());
        adapter.getMContext().startActivity(intent);
    }
}
