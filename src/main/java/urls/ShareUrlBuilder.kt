package urls

/** Joins a base address and a file name with exactly one "/" between them. */
object ShareUrlBuilder {
    /**
     * With prefix "a/" and name "/b" this gives "a/b"; an empty prefix returns name unchanged.
     */
    @JvmStatic
    fun buildUrl(prefix: String, name: String): String =
        if (prefix.isEmpty()) name else prefix.trimEnd('/') + "/" + name.trimStart('/')
}
