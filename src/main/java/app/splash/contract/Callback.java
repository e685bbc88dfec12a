package app.splash.contract;

/**
 * It declares no methods and serves only as a type.
 */
public interface Callback {
    void onItemClick(com.dradedor.sjmfztmh.splash.data.WallpaperContents item);
}
