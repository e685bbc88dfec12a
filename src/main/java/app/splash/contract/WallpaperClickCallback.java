package app.splash.contract;

/**
 * Hands a tapped wallpaper to the screen that lists it.
 */
public interface WallpaperClickCallback {
    /**
     * item is the WallpaperContents behind the tapped entry.
     */
    void onItemClick(com.dradedor.sjmfztmh.splash.data.WallpaperContents item);
}
