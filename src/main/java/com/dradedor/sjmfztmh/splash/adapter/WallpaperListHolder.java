package com.dradedor.sjmfztmh.splash.adapter;

import java.util.List;

import app.splash.contract.Callback;

/**
 * Holds the list and its adapter together so the callback can reach both; neither is copied or
 * checked for null here.
 */
public final class WallpaperListHolder implements Callback {
    public final List items ;
    public final WallpaperAdapter adapter ;

    public WallpaperListHolder(List items, WallpaperAdapter adapter) {
        this.items = items;
        this.adapter = adapter;
    }
}
