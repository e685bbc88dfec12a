// Test-only: Robolectric 4.18.1's wallpaper shadow keeps fields of this SDK 36 type, which the SDK 35
// android-all jar lacks; this empty class lets WallpaperManager load under SDK 35.
package android.app.wallpaper;

/**
 * It stays empty, since the class only has to exist for the load to succeed.
 */
public final class WallpaperDescription {
}
