package helper

object UrlHelper {
    /** The public link of a wallpaper: the base address followed by its id. */
    @JvmStatic
    fun buildShareUrl(base: String, id: Int): String = base + id
}
