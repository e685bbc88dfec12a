/*
 * Kotlin Function1 that forwards an error message String to one of two WallpaperViewModel logging
 * handlers, together with the keyword captured at construction.
 */
package com.dradedor.sjmfztmh.splash.model;

import kotlin.jvm.functions.Function1;

public final class WallpaperViewModelFunction implements Function1 {
    // Selects which view model handler receives the value
    public final int type ;
    public final WallpaperViewModel model ;
    public final String keyword ;

    public WallpaperViewModelFunction(WallpaperViewModel model, String keyword, int type) {
        this.type = type;
        this.model = model;
        this.keyword = keyword;
    }

    @Override
    public final Object invoke(Object o) {
        // Type 0 goes to the list error handler, and every other value goes to the search error
        // handler.
        switch (type) {
            case 0:
                return WallpaperViewModel.logWallpaperListError(model ,keyword ,(String) o ) ;
            default:
                return WallpaperViewModel.logWallpaperSearchError(model ,keyword ,(String) o ) ;
        }
    }
}
