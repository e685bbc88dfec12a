/*
 * Orders CollectedWallpaper items by id, ascending, through Kotlin compareValues. Both branches of
 * type do the same comparison, so the type passed in does not change the ordering.
 */
package com.prisanex.splash.ui;

import com.dradedor.sjmfztmh.splash.data.CollectedWallpaper;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class CollectedWallpaperIdComparator implements Comparator {
    public final int type ;

    public CollectedWallpaperIdComparator(int type) {
        this.type = type;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (type) {
            case 0:
                // If an id is null, compareValues places it before every non-null id.
                return ComparisonsKt.compareValues(((CollectedWallpaper) a).getId(), ((CollectedWallpaper) b).getId()) ;
            default:
                return ComparisonsKt.compareValues(((CollectedWallpaper) a).getId(), ((CollectedWallpaper) b).getId()) ;
        }
    }
}
